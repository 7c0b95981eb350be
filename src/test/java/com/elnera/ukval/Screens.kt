package com.elnera.ukval

/** The list's row at [position] as its adapter binds it (the list is not laid out under Robolectric). */
@Suppress("UNCHECKED_CAST")
fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
    val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
    return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
}
