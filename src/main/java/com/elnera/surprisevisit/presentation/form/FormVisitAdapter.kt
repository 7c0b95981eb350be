/*
 * Renders a page of questions, writes each answer straight into its QuestionAnswer object and
 * reports the change through the listener. setItems and setLocationData replace the adapter's
 * state and redraw every row. Each holder empties its container, then bindQuestion shows one of
 * four type blocks and hands off to that type's binder. An image answer takes two calls: a tap
 * stores pendingImageItem and asks the listener for an upload, then setImagePath fills in the
 * answer. Child rows are inflated into the parent row's formContainer and are tracked by question
 * id, so they can be swapped out when the answer changes.
 */
package com.elnera.surprisevisit.presentation.form

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.utils.UrlConverter
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestion.Question.Type
import com.elnera.surprisevisit.databinding.BottomSheetNoteFormBinding
import com.elnera.surprisevisit.databinding.ItemFormVisitBinding
import com.elnera.surprisevisit.domain.model.QuestionAnswer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * One page of surprise-visit questions. Each row shows its title and the control of its type
 * (choice cards, spinner, geotagging block or image picker); child questions appear under a row
 * when their trigger holds the row's answer ("true"/"false" for a choice, the option id for a
 * spinner). Every answer is handed to [OnAnswerClickListener]; the view model keeps the form.
 */
@Instrumented
class FormVisitAdapter(
    private val authenticatedFileLoader: AuthenticatedFileLoaderHelper,
    private val urlConverter: UrlConverter,
) : RecyclerView.Adapter<FormVisitAdapter.MainQuestionViewHolder>() {

    /**
     * The callbacks get the live QuestionAnswer that the adapter has already changed, not a copy.
     */
    interface OnAnswerClickListener {
        fun onGeotagClick(item: QuestionAnswer, data: LocationData?, binding: com.elnera.surprisevisit.databinding.LayoutGeotaggingBinding)
        fun onEditClick(item: QuestionAnswer)
        fun onOpenInMaps(data: LocationData?)
        fun onUploadClick(item: QuestionAnswer)

        /** A spinner answer is recorded like any other edited answer. */
        fun onAnswerSelected(answer: QuestionAnswer) = onEditClick(answer)
    }

    /**
     * The list holds the caller's own QuestionAnswer objects, so every answer set by a row is also
     * visible to whoever passed them in through setItems.
     */
    private val items = mutableListOf<QuestionAnswer>()
    /**
     * The first value is used by the first geotagging question. The second value can be null, and
     * later geotagging questions then show empty text.
     */
    private var locationData: Pair<LocationData, LocationData?>? = null

    /** The image question whose upload was tapped last; setImagePath answers it. */
    private var pendingImageItem: QuestionAnswer? = null

    /**
     * This can only be set through setOnAnswerClickListener. While it is null, answers still
     * change the items, but nothing is reported.
     */
    var onAnswerClickListener: OnAnswerClickListener? = null
        private set

    fun setOnAnswerClickListener(listener: OnAnswerClickListener) {
        onAnswerClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<QuestionAnswer>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLocationData(data: Pair<LocationData, LocationData?>) {
        locationData = data
        notifyDataSetChanged()
    }

    /** A null or empty path (cancelled capture) leaves the pending question unanswered. */
    @SuppressLint("NotifyDataSetChanged")
    fun setImagePath(path: String?) {
        // A call with no tap recorded first does nothing.
        val item = pendingImageItem ?: return
        // The pending item is kept, so a later call with a real path can still answer the same
        // question.
        if (path.isNullOrEmpty()) return
        // The pending item is cleared before reporting, so a repeated call cannot answer it twice.
        pendingImageItem = null
        item.isAnswered = true
        item.anyAnswer = path
        onAnswerClickListener?.onEditClick(item)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainQuestionViewHolder =
        MainQuestionViewHolder(ItemFormVisitBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Every bind starts from a clean container, so a recycled holder never keeps a previous
     * question's child rows.
     */
    override fun onBindViewHolder(holder: MainQuestionViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class MainQuestionViewHolder(private val binding: ItemFormVisitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Maps a child's questionId to its inflated root, so the next answer can remove exactly
         * that view.
         */
        private val childViews = mutableMapOf<String, View>()

        fun bind(item: QuestionAnswer) {
            // formContainer holds only child rows, because the row itself is bound onto the
            // binding's own views.
            binding.formContainer.removeAllViews()
            childViews.clear()
            bindQuestion(binding, item)
        }

        /**
         * Shows the child below this row when its trigger holds optionId, and removes it
         * otherwise. A null optionId removes it.
         */
        fun bindChildQuestion(child: QuestionAnswer, optionId: String?) {
            // Removing first makes a repeated call leave at most one copy. For example, answering
            // "yes" and then "no" removes a child whose trigger holds "true".
            childViews.remove(child.questionId)?.let { binding.formContainer.removeView(it) }
            // A child with no trigger is never shown.
            if (optionId == null || child.trigger?.contains(optionId) != true) return
            val childBinding = ItemFormVisitBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.formContainer, false
            )
            // A child is bound into its own row binding, so the `row === binding` checks in
            // bindChoice stop grandchildren from expanding.
            bindQuestion(childBinding, child)
            binding.formContainer.addView(childBinding.root)
            childViews[child.questionId] = childBinding.root
        }

        private fun bindQuestion(row: ItemFormVisitBinding, item: QuestionAnswer) {
            row.firstLabel.text = item.title
            // Every block is switched on every bind, so a recycled row never shows a previous
            // type's control. The footer starts hidden and is shown again by bindChoice when
            // needed.
            row.contentLayout.setVisibleOrGone(item.type == Type.CHOICE)
            row.spinnerLayout.root.setVisibleOrGone(item.type == Type.SPINNER)
            row.geotaggingLayout.root.setVisibleOrGone(item.type == Type.GEOTAGGING)
            row.imagePickerLayout.root.setVisibleOrGone(item.type == Type.IMAGE)
            row.footerLayout.setGone()
            when (item.type) {
                Type.CHOICE -> bindChoice(row, item)
                Type.SPINNER -> bindSpinner(row, item)
                Type.GEOTAGGING -> bindGeotagging(row, item)
                Type.IMAGE -> bindImage(row, item)
            }
        }

        private fun bindChoice(row: ItemFormVisitBinding, item: QuestionAnswer) {
            row.secondLabel.text = "Ya"
            row.thirdLabel.text = "Tidak"
            row.firstCard.isCheckable = true
            row.secondCard.isCheckable = true
            // render reads the item's current state, so the same call works on first bind, after a
            // tap and after a note is saved. While the question is unanswered, both cards are
            // unchecked and the footer is hidden.
            fun render() {
                row.firstCard.isChecked = item.isAnswered && item.answer
                row.secondCard.isChecked = item.isAnswered && !item.answer
                row.firstImage.setVisibleOrGone(item.isAnswered && item.answer)
                row.secondImage.setVisibleOrGone(item.isAnswered && !item.answer)
                // A "no" answer asks for a note unless the question hides it.
                row.footerLayout.setVisibleOrGone(item.isAnswered && !item.answer && !item.hideNote)
                row.fourthLabel.text = item.note.orEmpty()
            }
            fun answer(value: Boolean) {
                item.isAnswered = true
                item.answer = value
                // A "yes" answer drops any note, because the note footer is shown only for "no".
                if (value) item.note = null
                onAnswerClickListener?.onEditClick(item)
                render()
                // value.toString() gives "true" or "false", which is the text matched against each
                // child's trigger.
                if (row === binding) item.child?.forEach { bindChildQuestion(it, value.toString()) }
            }
            render()
            row.firstCard.setOnClickListener { answer(true) }
            row.secondCard.setOnClickListener { answer(false) }
            // Saving the note re-renders the row, so fourthLabel shows the new text.
            row.footerLayout.setOnClickListener { showNoteSheet(item) { render() } }
            // On a rebind, this restores the children of a question that is already answered. An
            // unanswered question shows no children.
            if (row === binding && item.isAnswered) item.child?.forEach { bindChildQuestion(it, item.answer.toString()) }
        }

        private fun bindSpinner(row: ItemFormVisitBinding, item: QuestionAnswer) {
            val context = row.root.context
            row.spinnerLayout.label.text = item.title
            // Position 0 is the placeholder, so the option at index i in the list sits at spinner
            // position i + 1.
            val entries = listOf("Pilih jawaban") + item.options.orEmpty().map { it.desc }
            row.spinnerLayout.spinner.adapter =
                ArrayAdapter(context, R.layout.item_spinner, R.id.tv_spinner_item, entries)
            // The answer is matched against the shown text. A null or unknown answer gives indexOf
            // -1, which is raised to 0, the placeholder.
            row.spinnerLayout.spinner.setSelection(entries.indexOf(item.anyAnswer).coerceAtLeast(0), false)
            row.spinnerLayout.spinner.onItemSelectedListener = SpinnerSelectionListener(item, this@FormVisitAdapter, this)
        }

        private fun bindGeotagging(row: ItemFormVisitBinding, item: QuestionAnswer) {
            // The first geotagging question of a page is the home, any later one the business.
            val geotagItems = items.filter { it.type == Type.GEOTAGGING }
            // Positions are counted among geotagging questions only. With three of them, index 0
            // uses first, and indexes 1 and 2 use second. An item that is not found gives -1 and
            // also uses first.
            val location = if (geotagItems.indexOf(item) > 0) locationData?.second else locationData?.first
            with(row.geotaggingLayout) {
                coordinatesBlock.text1.text = location?.name.orEmpty()
                coordinatesBlock.text2.text = item.title
                latitudeText.text = location?.latitude?.toString().orEmpty()
                longitudeText.text = location?.longitude?.toString().orEmpty()
                // The icon stays visible until the question is answered.
                coordinatesBlock.icon1.setVisibleOrGone(!item.isAnswered)
                coordinatesBlock.icon2.setGone()
                coordinatesBlock.icon3.setGone()
                coordinatesBlock.container.setOnClickListener {
                    // The listener receives this row's geotagging binding, so it can update these
                    // views itself.
                    onAnswerClickListener?.onGeotagClick(item, location, this)
                }
                latitudeText.setOnClickListener { onAnswerClickListener?.onOpenInMaps(location) }
            }
        }

        private fun bindImage(row: ItemFormVisitBinding, item: QuestionAnswer) {
            with(row.imagePickerLayout) {
                hintText.text = item.title
                actionText.text = "Unggah foto"
                val path = item.anyAnswer
                pickedImage.setVisibleOrGone(!path.isNullOrEmpty())
                pickerIcon.setVisibleOrGone(path.isNullOrEmpty())
                if (!path.isNullOrEmpty()) {
                    // An http(s) path is loaded through its signed URL, or through the raw path if
                    // conversion returns null. Any other path is loaded as it is.
                    val url = if (path.startsWith("http")) urlConverter.convertToSignedUrl(path) ?: path else path
                    authenticatedFileLoader.loadImage(url, pickedImage)
                }
                root.setOnClickListener {
                    // Recording the item before calling the listener lets setImagePath know which
                    // question to answer. Tapping another picker replaces it.
                    pendingImageItem = item
                    onAnswerClickListener?.onUploadClick(item)
                }
            }
        }

        /** The note sheet saves up to 200 characters into the answer and reports the edit. */
        private fun showNoteSheet(item: QuestionAnswer, onSaved: () -> Unit) {
            val context = binding.root.context
            val dialog = BottomSheetDialog(context)
            val sheet = BottomSheetNoteFormBinding.inflate(LayoutInflater.from(context))
            // The watcher is attached before setText, so it also sees the prefilled note.
            sheet.noteEditText.addTextChangedListener(NoteTextWatcher(sheet))
            sheet.noteEditText.setText(item.note.orEmpty())
            sheet.btnSave.setOnClickListener {
                // An empty field is saved as an empty string, not null.
                item.note = sheet.noteEditText.text.toString()
                onAnswerClickListener?.onEditClick(item)
                onSaved()
                dialog.dismiss()
            }
            dialog.setContentView(sheet.root)
            dialog.show()
        }
    }
}
