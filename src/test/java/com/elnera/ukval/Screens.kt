package com.elnera.ukval

/** The survey form (one section) in the Firebase Storage stand-in's bucket, as the program downloads it. */
fun publishSurveyForm(app: android.app.Application) = java.io.File(app.cacheDir, "firebase-storage/uk/form-5.5.10.json")
    .apply { parentFile!!.mkdirs() }
    .writeText("""{"version":"5.5.10","model":"uk","sections":[{"key":"section_data_pribadi","title":"Data Pribadi","type":"form","icon":"","fields":[{"key":"client_fullname","label":"Nama lengkap","typeField":"text","validation":{"required":true,"conditions":[]}}]}]}""")

/** The list's row at [position] as its adapter binds it (the list is not laid out under Robolectric). */
@Suppress("UNCHECKED_CAST")
fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
    val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
    return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
}
