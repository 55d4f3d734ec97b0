/* native-lib, which CustumDrawerActivity, LoginRequest, LoginRequest1 and RegisterRequest load.
 * MainString() is the API's base URL, the build setting api.url (pom.xml); the requests' field
 * defaults are empty. */
#include <jni.h>

#define STRING(cls, fun, value) \
    JNIEXPORT jstring JNICALL Java_com_welvivia_journey_##cls##_##fun(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, value); \
    }

STRING(activity_CustumDrawerActivity, MainString, API_URL)
STRING(model_LoginRequest, SigninId, "")
STRING(model_LoginRequest, SigninPw, "")
STRING(model_LoginRequest, UsrImei, "")
STRING(model_LoginRequest, Alter, "")
STRING(model_LoginRequest1, SigninId, "")
STRING(model_LoginRequest1, SigninPw, "")
STRING(model_LoginRequest1, UsrImei, "")
STRING(model_LoginRequest1, Alter, "")
STRING(model_RegisterRequest, Uid, "")
STRING(model_RegisterRequest, Ref, "")
STRING(model_RegisterRequest, Uemail, "")
STRING(model_RegisterRequest, Fnm, "")
STRING(model_RegisterRequest, UIMEI, "")
STRING(model_RegisterRequest, Pwd, "")
