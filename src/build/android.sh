#!/usr/bin/env bash
# The Android steps Maven has no plugin for here: unpacks the support library's AARs into
# target/classes, makes R with Debian's aapt, builds native-lib with gcc for this machine and
# writes Robolectric's test config. Arguments: the API base URL for MainString(), java.home.
set -euo pipefail
t=target
mkdir -p $t/classes $t/native $t/gen $t/test-classes/com/android/tools
res=()
pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
gcc -shared -fPIC -I"$2/include" -I"$2/include/linux" -DAPI_URL="\"$1\"" \
  src/main/cpp/native-lib.c -o $t/native/libnative-lib.so
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.welvivia.journey\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
