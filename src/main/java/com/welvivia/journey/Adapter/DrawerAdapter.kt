/*
 * Binds a fixed array of menu labels to a RecyclerView, one TextView row per label, so the row
 * count is always the array's size.
 */
package com.welvivia.journey.Adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.welvivia.journey.R

/**
 * The drawer menu: one text row per item. Taps are handled by CustumDrawerActivity's touch listener.
 */
class DrawerAdapter(private val menuItem: Array<String>) : RecyclerView.Adapter<DrawerAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Needs drawer_row's root to be a TextView, else the cast throws; attachToRoot false
         * leaves adding the row to the RecyclerView.
         */
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.drawer_row, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = menuItem[position]
    }

    override fun getItemCount(): Int {
        return menuItem.size
    }
}
