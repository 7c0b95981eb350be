/*
 * Builds a survey form at run time from a Section tree, one child view per field, and keeps every
 * answer in one JSONObject keyed by field key. renderSection clears every lookup map, renders the
 * fields in order and then evaluates conditions. After that, each edit goes through putAnswer,
 * which stores the value and re-runs applyConditions, hiding fields whose conditions fail and
 * clearing their answers. Fields that need another screen (photos, signatures, maps) start it with
 * a request code kept in a map, and handleActivityResult routes the returned Intent back to the
 * field by that code. The collect* calls validate the visible fields and pass their answers to a
 * callback; setData, setReadOnly and setDataProviders shape rendering, so they come before
 * renderSection.
 */
package com.elnera.ukpublic.custom

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.navigation.MonitoringNavigationContract
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.navigation.UkNavigationContract
import com.elnera.common.navigation.UkValNavigationContract
import com.elnera.common.ui.LabelValueModel
import com.elnera.common.utils.UrlConverter
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ukpublic.helper.UkEventTracker
import com.elnera.ukpublic.helper.ValidateUtil
import com.elnera.ukpublic.presentation.select.BottomSheetUkSelectAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.ukpublic.R
import com.elnera.ukpublic.data.local.entities.Condition
import com.elnera.ukpublic.data.local.entities.Field
import com.elnera.ukpublic.data.local.entities.Section
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * Dynamic survey form: renders a Section's fields (text, number, currency, date, select, radio,
 * checkbox, photo, signature, table) as child views, keeps every answer in one JSONObject under the
 * field's key, shows or hides fields by their validation conditions and hands the answers back
 * through the collect* calls.
 */
@Instrumented
class CompoundView : LinearLayout, KoinComponent {

    // The screens, checks and helpers its fields use, looked up from Koin when first used.
    private val lookUps: Array<() -> Any>
    /**
     * Each lazy property runs its slot's lookup once, on first use, and keeps the result. Slots 0
     * to 8 must match the order in which the constructors fill lookUps, or the cast throws
     * ClassCastException.
     */
    private val authenticatedFileLoaderHelper by lazy { lookUps[0]() as AuthenticatedFileLoaderHelper }
    private val urlConverter by lazy { lookUps[1]() as UrlConverter }
    private val ukNavigation by lazy { lookUps[2]() as UkNavigationContract }
    private val monitoringNavigation by lazy { lookUps[3]() as MonitoringNavigationContract }
    private val superAppNavigation by lazy { lookUps[4]() as SuperAppNavigationContract }
    private val ukValNavigation by lazy { lookUps[5]() as UkValNavigationContract }
    private val ukEventTracker by lazy { lookUps[6]() as UkEventTracker }
    private val configManager by lazy { lookUps[7]() as ConfigManager }
    /**
     * Read only by handleActivityResult, and only while blurThreshold is above zero, so a form
     * that never hits that check never resolves it.
     */
    private val blurDetectionEngine by lazy { lookUps[8]() as BlurDetectionEngine }

    /**
     * Each constructor uses its own set of lookup classes, bound to this view as the KoinComponent
     * with no qualifier or parameters, in the same slot order.
     */
    constructor(context: Context) : super(context) {
        lookUps = arrayOf(
            AuthenticatedFileLoaderHelperLookUp(this, null, null), UrlConverterLookUp(this, null, null),
            UkNavigationContractLookUp(this, null, null), MonitoringNavigationContractLookUp(this, null, null),
            SuperAppNavigationContractLookUp(this, null, null), UkValNavigationContractLookUp(this, null, null),
            UkEventTrackerLookUp(this, null, null), ConfigManagerLookUp(this, null, null),
            BlurDetectionEngineLookUp(this, null, null)
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        lookUps = arrayOf(
            AuthenticatedFileLoaderHelperLookUpWithAttrs(this, null, null), UrlConverterLookUpWithAttrs(this, null, null),
            UkNavigationContractLookUpWithAttrs(this, null, null), MonitoringNavigationContractLookUpWithAttrs(this, null, null),
            SuperAppNavigationContractLookUpWithAttrs(this, null, null), UkValNavigationContractLookUpWithAttrs(this, null, null),
            UkEventTrackerLookUpWithAttrs(this, null, null), ConfigManagerLookUpWithAttrs(this, null, null),
            BlurDetectionEngineLookUpWithAttrs(this, null, null)
        )
    }

    /**
     * BlurDetectionEngineLookUpWithStyle, for one, resolves on every invoke from the view's own
     * scope if it is a KoinScopeComponent, else from Koin's root scope.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        lookUps = arrayOf(
            AuthenticatedFileLoaderHelperLookUpWithStyle(this, null, null), UrlConverterLookUpWithStyle(this, null, null),
            UkNavigationContractLookUpWithStyle(this, null, null), MonitoringNavigationContractLookUpWithStyle(this, null, null),
            SuperAppNavigationContractLookUpWithStyle(this, null, null), UkValNavigationContractLookUpWithStyle(this, null, null),
            UkEventTrackerLookUpWithStyle(this, null, null), ConfigManagerLookUpWithStyle(this, null, null),
            BlurDetectionEngineLookUpWithStyle(this, null, null)
        )
    }

    /** Told when a select field picks a value inside a table row. */
    interface SelectListener {
        fun onItemSelected(tableData: JSONArray)
    }

    /** Told when rows are added to or removed from a table field. */
    interface TableListener {
        /**
         * Called after a row is added or deleted, with the very JSONArray stored in data under the
         * table's key, so changes made through it reach the answers.
         */
        fun onItemsChanged(tableData: JSONArray)
    }

    /**
     * Set through setDataProviders. choices and the autocomplete branch of renderField test
     * isInitialized before reading it; without it, select fields fall back to their own options.
     */
    lateinit var dataProvider: CompoundDataProvider
        private set

    /**
     * When set, used ahead of the Activity found by unwrapping the context, both to start result
     * screens and to open OCR.
     */
    private var parentActivity: Activity? = null
    private var fragmentManager: FragmentManager? = null
    private var tableListener: TableListener? = null
    /**
     * Read at render time for enabled states and table buttons, so a change does not reach fields
     * already drawn; applyConditions reads it live.
     */
    private var readOnly = false
    /**
     * Zero or below turns the blur check in handleActivityResult off; the value only decides
     * whether that check runs.
     */
    private var blurThreshold = 0
    /**
     * The single answer store. Field keys map to strings, JSONArrays (checkboxes, tables) or
     * location JSON strings, with idKey and ageKey answers beside them.
     */
    private var data = JSONObject()

    private var loanCycle: Int? = null
    private var formType: FormType = FormType.NORMAL
    private var isPaCC = false
    /**
     * Chooses the monitoring photo screen for MU and MU_1 tasks and the validation map for
     * UK_VALIDATION.
     */
    private var taskType: TaskType? = null

    /**
     * Per key, the view and metadata of each rendered field or section header, in rendering order;
     * lookups of a field's view go through it.
     */
    private val infos = LinkedHashMap<String, CompoundViewInfo>()
    /**
     * Every rendered Field by key, in render order. applyConditions, validation and collect
     * iterate it, and a child select finds its parent here only if the parent was rendered
     * earlier.
     */
    private val fields = LinkedHashMap<String, Field>()
    /**
     * Maps request code to field key for photo screens. Codes are a base plus the map size at
     * render time, so the map must be cleared before re-rendering.
     */
    private val photoRequests = HashMap<Int, String>()
    /**
     * Keys currently hidden by their own conditions, so that a hide or a show happens only when
     * the outcome changes.
     */
    private val conditionHidden = HashSet<String>()

    init {
        orientation = VERTICAL
    }

    fun setParentActivity(activity: Activity) {
        parentActivity = activity
    }

    fun setFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }

    fun setTableListener(listener: TableListener) {
        tableListener = listener
    }

    /**
     * Takes effect only on fields rendered afterwards, since each view's enabled state is set when
     * it is built.
     */
    fun setReadOnly(value: Boolean) {
        readOnly = value
    }

    /** Above zero, photos that the blur detection engine finds blurred are refused. */
    fun setBlurThreshold(value: Int) {
        blurThreshold = value
    }

    fun setDataProviders(provider: CompoundDataProvider) {
        dataProvider = provider
    }

    /** Answers already given; a null object starts the form empty. */
    fun setData(json: JSONObject?) {
        // Replaces the store outright. Call it before renderSection, because initial values are
        // read while rendering.
        data = json ?: JSONObject()
    }

    /**
     * Returns the live store, not a copy; edits made through it bypass putAnswer and the condition
     * pass.
     */
    fun getJsonObject(): JSONObject? = data

    fun getCompoundViewInfo(key: String): CompoundViewInfo? = infos[key]

    /**
     * isNewCustomer is stored as formType. Every map is cleared before drawing because request
     * codes come from map sizes; conditions run once after all fields exist, since a condition can
     * name a field rendered later.
     */
    fun renderSection(
        section: Section,
        loanCycle: Int?,
        isNewCustomer: FormType,
        isPaCC: Boolean,
        taskType: TaskType
    ) {
        this.loanCycle = loanCycle
        this.formType = isNewCustomer
        this.isPaCC = isPaCC
        this.taskType = taskType
        (getActivity(this) as? BaseActivity<*>)?.let { ShowLoadingTask(it).run() }
        removeAllViews()
        infos.clear()
        fields.clear()
        photoRequests.clear()
        locationRequests.clear()
        groupFieldLayouts.clear()
        conditionHidden.clear()
        selectChoices.clear()
        renderSectionTree(section)
        applyConditions()
        // Queued on the view's message queue, so the loading indicator is dismissed after this
        // call has returned.
        post { DismissLoadingTask(this).run() }
    }

    private fun renderSectionTree(section: Section) {
        // A section with subsections draws only its children, depth first; its own title and
        // fields are skipped.
        val subSections = section.sections
        if (!subSections.isNullOrEmpty()) {
            subSections.forEach { renderSectionTree(it) }
            return
        }
        val header = TextView(context).apply {
            text = section.title.orEmpty()
            textSize = 16f
            setPadding(0, dp(16), 0, dp(8))
        }
        addView(header)
        infos[section.key] = CompoundViewInfo(
            fieldType = section.type.orEmpty(), enabled = !readOnly, view = header,
            text = section.title, title = section.title, description = section.description
        )
        // A table section becomes one field of type table whose columns are the section's fields.
        if (section.type == "table") {
            val tableField = Field.getDummy().apply {
                key = section.key
                label = section.title
                typeField = "table"
                fields = section.fields
            }
            // After this call, infos under the section's key holds the table's view, not the
            // header's, because renderField overwrote the entry.
            renderField(tableField)
            // The header and the table share the section's key; the table is what callers show.
            infos[section.key] = infos[section.key]!!.let {
                CompoundViewInfo("table", !readOnly, wrapTable(header, it.view), text = section.title)
            }
        } else {
            section.fields?.forEach { renderField(it) }
        }
    }

    /** Puts the section header and its table in one container so they hide and show together. */
    private fun wrapTable(header: View, table: View): View {
        // The header sits just before the table at the end of this layout. The box takes the
        // header's old index, so the on-screen order stays the same.
        val index = indexOfChild(header)
        removeView(header)
        removeView(table)
        val box = LinearLayout(context).apply { orientation = VERTICAL }
        box.addView(header)
        box.addView(table)
        addView(box, index)
        return box
    }

    private fun renderField(field: Field) {
        // Recorded before the view is built. A parent lookup by key therefore finds only fields
        // rendered before this one, plus this field itself.
        fields[field.key] = field
        // Matching uses the lowercased type. Any other type, such as number, phone, currency or
        // textarea, falls through to textField, which picks its keyboard from that same type.
        val view = when (field.typeField.lowercase(Locale.ROOT)) {
            "date", "datepicker", "date_picker" -> dateField(field)
            "autocomplete", "auto_complete" ->
                if (::dataProvider.isInitialized && field.dataSource.orEmpty().contains("group", true)) {
                    // The group autocomplete reads the data provider's groups, so without a
                    // provider an autocomplete field becomes a plain select.
                    groupAutoCompleteField(field)
                } else selectField(field)
            "select", "dropdown", "spinner" -> selectField(field)
            "select_searchable" -> searchableSelectField(field)
            "geotagging", "location", "map" -> locationField(field)
            "radio", "radiogroup", "radio_group", "boolean" -> radioField(field)
            "checkbox", "checkbox_statement", "multiselect" -> checkboxField(field)
            "photo", "image", "camera", "signature", "selfie" -> photoField(field)
            "table" -> tableField(field)
            else -> textField(field)
        }
        addView(view)
        // text holds the stored answer at render time only; later edits go to data, not here.
        infos[field.key] = CompoundViewInfo(
            fieldType = field.typeField,
            enabled = !readOnly,
            view = view,
            text = data.optString(field.key),
            title = field.label,
            description = field.description,
            minLength = field.validation?.minLength,
            maxLength = field.validation?.maxLength,
            tag = field.key,
            options = field.options
        )
    }

    /**
     * A vertical block with the field's label (starred when validation marks it required) and a
     * smaller description line if one is non-blank; each builder adds its input below.
     */
    private fun column(field: Field): LinearLayout = LinearLayout(context).apply {
        orientation = VERTICAL
        setPadding(0, dp(8), 0, dp(8))
        addView(TextView(context).apply {
            val required = field.validation?.required == true
            text = if (required) "${field.label.orEmpty()} *" else field.label.orEmpty()
        })
        field.description?.takeIf { it.isNotBlank() }?.let { desc ->
            addView(TextView(context).apply { text = desc; textSize = 12f })
        }
    }

    /**
     * The stored answer comes first, skipping an empty string and the literal "null", which
     * optString yields for missing keys and JSON null. Next comes the field's preset answer, then
     * its default, else empty.
     */
    private fun initialValue(field: Field): String =
        data.optString(field.key).takeIf { it.isNotEmpty() && it != "null" }
            ?: field.answer?.takeIf { it.isNotEmpty() }
            ?: field.default.orEmpty()

    private fun textField(field: Field): View {
        val box = column(field)
        val input = EditText(context).apply {
            id = R.id.edit_text_input
            hint = field.hint
            inputType = when (field.typeField.lowercase(Locale.ROOT)) {
                "number", "numeric", "currency", "integer" -> InputType.TYPE_CLASS_NUMBER
                "phone" -> InputType.TYPE_CLASS_PHONE
                "textarea" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                else -> InputType.TYPE_CLASS_TEXT
            }
            // exactLength wins over maxLength, and zero or negative values are ignored. For
            // example, exactLength 16 limits typing to 16 characters whatever maxLength says.
            val max = field.validation?.exactLength?.takeIf { it > 0 }
                ?: field.validation?.maxLength?.takeIf { it > 0 }
            if (max != null) filters = arrayOf(InputFilter.LengthFilter(max))
            setText(initialValue(field))
            isEnabled = !readOnly
        }
        if (field.typeField.equals("phone", true)) {
            // Added before the answer watcher, so it runs first on each change.
            input.addTextChangedListener(EditTextLeadingZeroWatcher(input))
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every keystroke stores the whole text and re-runs all conditions.
                putAnswer(field.key, s?.toString().orEmpty())
            }
        })
        box.addView(input)
        return box
    }

    private fun dateField(field: Field): View {
        val box = column(field)
        val input = EditText(context).apply {
            id = R.id.edit_text_input
            // Not focusable, so the keyboard never opens; the value comes only from the picker,
            // which starts at today.
            isFocusable = false
            hint = field.hint.ifEmpty { "yyyy-MM-dd" }
            setText(initialValue(field))
            isEnabled = !readOnly
        }
        input.setOnClickListener {
            val now = Calendar.getInstance()
            DatePickerDialog(context, { _, year, month, day ->
                val value = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)
                input.setText(value)
                putAnswer(field.key, value)
                // Age in whole years against today: the year difference, less one while this
                // year's birthday is still ahead. Born 30 years back in month 6, with today in
                // month 3, gives 30 - 1 = 29. Both month values are 0-based, so they compare
                // directly.
                field.ageKey?.takeIf { it.isNotBlank() }?.let { ageKey ->
                    var age = now.get(Calendar.YEAR) - year
                    if (now.get(Calendar.MONTH) < month ||
                        (now.get(Calendar.MONTH) == month && now.get(Calendar.DAY_OF_MONTH) < day)
                    ) age--
                    putAnswer(ageKey, age.toString())
                }
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
        }
        box.addView(input)
        return box
    }

    /**
     * Choices of a select field: its own options, or those of its dataSource (provinces, cities,
     * districts, sub-districts, banks, groups) read from the data provider, a child list narrowed
     * by the parent's chosen id.
     */
    private fun choices(field: Field, parentId: Int? = null): List<Pair<String, String>> {
        val source = field.dataSource.orEmpty().lowercase(Locale.ROOT)
        // With no source or no provider, the field's static options are used, as label to value.
        if (source.isEmpty() || !::dataProvider.isInitialized) {
            return field.options.orEmpty().map { it.label to it.value }
        }
        val p = dataProvider
        // Branch order matters because the tests are substring checks: sub_district also contains
        // district, so the sub test comes first. Without a parent id, the sub-district and
        // district lists are empty, while the city list falls back to all cities.
        return when {
            "sub" in source || "kelurahan" in source -> parentId?.let { p.getSubDistrictsByDistrict(it) }.orEmpty().map { it.name to it.id.toString() }
            "district" in source || "kecamatan" in source -> parentId?.let { p.getDistrictsByCity(it) }.orEmpty().map { it.name to it.id.toString() }
            "city" in source || "kota" in source -> (parentId?.let { p.getCitiesByProvince(it) } ?: p.getCities().orEmpty()).map { it.name to it.id.toString() }
            "prov" in source -> p.getProvinces().map { it.name to it.id.toString() }
            "bank" in source -> p.getBanks().map { it.bankName to it.id.toString() }
            "group" in source -> p.getGroups().map { it.name to it.id.toString() }
            else -> field.options.orEmpty().map { it.label to it.value }
        }
    }

    /**
     * The last list given to each select, by key, so a picked label can be mapped back to its
     * value.
     */
    private val selectChoices = HashMap<String, List<Pair<String, String>>>()

    /**
     * The adapter shows labels only; the pairs kept in selectChoices turn a pick back into its
     * value.
     */
    private fun setChoices(key: String, input: AutoCompleteTextView, list: List<Pair<String, String>>) {
        selectChoices[key] = list
        input.setAdapter(ArrayAdapter(context, R.layout.item_dropdown, list.map { it.first }))
    }

    private fun selectField(field: Field): View {
        val box = column(field)
        val input = AutoCompleteTextView(context).apply {
            id = R.id.auto_complete_input
            // Not focusable and opened on click, so the user can only pick, never type.
            isFocusable = false
            hint = field.hint
            isEnabled = !readOnly
            setOnClickListener { showDropDown() }
        }
        // The parent's answer that narrows this list: its idKey answer if the parent has an idKey,
        // else its own answer. optString gives an empty string when the answer is absent, and
        // toIntOrNull turns that into null.
        val parentId = field.parentKey?.takeIf { it.isNotBlank() }?.let { parent ->
            fields[parent]?.idKey?.takeIf { it.isNotBlank() }?.let { data.optString(it) }
                ?: data.optString(parent)
        }?.toIntOrNull()
        setChoices(field.key, input, choices(field, parentId))
        val current = initialValue(field)
        // A stored value is shown as its label when a choice has that value; filter false keeps
        // the drop-down closed.
        input.setText(selectChoices[field.key]?.firstOrNull { it.second == current }?.first ?: current, false)
        // With an idKey, the label goes under the key and the value under idKey. Without one, the
        // value goes under the key, or the raw label if no choice matches. Each putAnswer re-runs
        // the conditions.
        input.setOnItemClickListener { parent, _, position, _ ->
            val label = parent.getItemAtPosition(position)?.toString()
            val choice = selectChoices[field.key]?.firstOrNull { it.first == label }
            field.idKey?.takeIf { it.isNotBlank() }?.let { idKey ->
                putAnswer(field.key, choice?.first.orEmpty())
                putAnswer(idKey, choice?.second.orEmpty())
            } ?: putAnswer(field.key, choice?.second ?: label.orEmpty())
            box.setTag(R.id.tag_selected_id, choice?.second)
            // A dependent child is emptied and its list rebuilt from the picked value, such as
            // cities for a new province id. A child not rendered yet, or lacking an
            // auto_complete_input, is only cleared.
            field.childKey?.takeIf { it.isNotBlank() }?.let { childKey ->
                clearChildField(childKey)
                val child = fields[childKey] ?: return@let
                val childInput = infos[childKey]?.view?.findViewById<AutoCompleteTextView>(R.id.auto_complete_input)
                    ?: return@let
                setChoices(childKey, childInput, choices(child, choice?.second?.toIntOrNull()))
            }
        }
        box.addView(input)
        return box
    }

    /**
     * Typed group name with suggestions from the data provider; the chosen group's id rides as a
     * tag on the field's layout and is answered under idKey.
     */
    private fun groupAutoCompleteField(field: Field): View {
        // The column sits in a ConstraintLayout because that layout carries the picked group's id
        // as a tag and is handed to CreateAutoCompleteTask along with the input.
        val layout = ConstraintLayout(context)
        val box = column(field)
        box.id = View.generateViewId()
        layout.addView(box, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        })
        val input = AutoCompleteTextView(context).apply {
            id = R.id.auto_complete_input
            hint = field.hint
            setText(initialValue(field), false)
            isEnabled = !readOnly
        }
        box.addView(input)
        // Runs with this view, the input and the layout. The group list is read from dataProvider
        // here, and renderField routes to this builder only when the provider is initialized.
        CreateAutoCompleteTask(dataProvider.getGroups(), this, input, layout).run()
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A typed name drops the id of the group picked before; picking sets it again.
                layout.setTag(R.id.tag_selected_id, null)
                field.idKey?.takeIf { it.isNotBlank() }?.let { data.remove(it) }
                putAnswer(field.key, s?.toString().orEmpty())
            }
        })
        // Registered so that syncGroupIds, clearChildField and searchable children can read the
        // picked id from the tag.
        groupFieldLayouts[field.key] = layout
        return layout
    }

    private val groupFieldLayouts = HashMap<String, ConstraintLayout>()

    /**
     * A choice picked in a bottom sheet with a search box: groups through SearchableSelectSheet,
     * other lists (a province, whose pick fills its cities) through SelectBottomSheetCallback. The
     * picked id rides as a tag on the field's layout.
     */
    private fun searchableSelectField(field: Field): View {
        val layout = ConstraintLayout(context)
        val box = column(field)
        layout.addView(box, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        val input = EditText(context).apply {
            id = R.id.auto_complete_input
            isFocusable = false
            hint = field.hint
            isEnabled = !readOnly
            setText(initialValue(field))
        }
        box.addView(input)
        // Each click builds a fresh sheet with a search box above a list.
        input.setOnClickListener {
            val search = EditText(context).apply { hint = "Cari" }
            val list = RecyclerView(context)
            val sheetView = LinearLayout(context).apply { orientation = VERTICAL; addView(search); addView(list) }
            // Group sources go to SearchableSelectSheet with the full group list; other sources
            // use the adapter flow below.
            if (field.dataSource.orEmpty().contains("group", true)) {
                SearchableSelectSheet(input, dataProvider.getGroups(), list, this, search, sheetView, layout, field).show()
                return@setOnClickListener
            }
            // A parent's id is read from its layout tag, and only if that tag is an Int; otherwise
            // choices gets no parent id.
            val parentId = field.parentKey?.takeIf { it.isNotBlank() }?.let { groupFieldLayouts[it]?.getTag(R.id.tag_selected_id) as? Int }
            // An item is marked selected when its label equals the text shown now.
            val items = choices(field, parentId).map { LabelValueModel(it.first, it.second, it.first == input.text.toString()) }
            val adapter = BottomSheetUkSelectAdapter()
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
            adapter.setItems(items)
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
            adapter.setOnItemClickCallback(SelectBottomSheetCallback(field, this, layout, input, dialog))
            // Filters the same item list as the search text changes.
            search.addTextChangedListener(SearchableSelectWatcher(adapter, items))
            dialog.setContentView(sheetView)
            dialog.show()
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads the id from the layout tag at the moment the text changes, so only a tag
                // set before the text reaches the answers.
                val id = layout.getTag(R.id.tag_selected_id)?.toString()
                // With an idKey, the shown text goes under the key and the id, if any, under
                // idKey. Without one, a field with no dataSource stores the id when present, else
                // the text; a field with a dataSource stores the text.
                field.idKey?.takeIf { it.isNotBlank() }?.let { idKey ->
                    putAnswer(field.key, s?.toString().orEmpty())
                    id?.let { putAnswer(idKey, it) }
                } ?: putAnswer(field.key, if (field.dataSource.isNullOrBlank()) id ?: s.toString() else s.toString())
                // The child list (a province's cities) follows the pick.
                val child = field.childKey?.takeIf { it.isNotBlank() }?.let { fields[it] } ?: return
                // The return above leaves the watcher when no child is rendered. An
                // AutoCompleteTextView child gets its list rebuilt from the id; a searchable
                // child, whose input is an EditText, is only emptied.
                clearChildField(child.key)
                (infos[child.key]?.view?.findViewById<View>(R.id.auto_complete_input) as? AutoCompleteTextView)?.let {
                    setChoices(child.key, it, choices(child, id?.toIntOrNull()))
                }
            }
        })
        groupFieldLayouts[field.key] = layout
        return layout
    }

    /** Answers the id of each picked group under its field's idKey. */
    private fun syncGroupIds() {
        // Copied straight into data, not through putAnswer, so conditions do not re-run. A layout
        // with no tag leaves whatever idKey answer data already holds.
        groupFieldLayouts.forEach { (key, layout) ->
            val idKey = fields[key]?.idKey?.takeIf { it.isNotBlank() } ?: return@forEach
            layout.getTag(R.id.tag_selected_id)?.let { data.put(idKey, it) }
        }
    }

    private fun radioField(field: Field): View {
        val box = column(field)
        val current = initialValue(field)
        val group = RadioGroup(context).apply { orientation = RadioGroup.VERTICAL }
        field.options.orEmpty().forEach { option ->
            group.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = option.label
                // The option's value rides as the button's tag. The stored answer preselects the
                // button whose tag equals it, and a check writes the tag back.
                tag = option.value
                isEnabled = !readOnly
            })
        }
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
            .firstOrNull { it.tag == current }?.let { group.check(it.id) }
        group.setOnCheckedChangeListener { g, checkedId ->
            val value = g.findViewById<RadioButton>(checkedId)?.tag?.toString() ?: return@setOnCheckedChangeListener
            // The child is cleared before the new answer is stored, so the condition pass that
            // follows sees the child empty.
            field.childKey?.takeIf { it.isNotBlank() }?.let { clearChildField(it) }
            putAnswer(field.key, value)
        }
        box.addView(group)
        return box
    }

    private fun checkboxField(field: Field): View {
        val box = column(field)
        val options = field.options.orEmpty()
        val current = data.optJSONArray(field.key)
        val chosen = LinkedHashSet<String>()
        // A stored JSONArray gives the chosen values; failing that, a single stored or preset
        // string counts as one chosen value.
        if (current != null) for (i in 0 until current.length()) chosen.add(current.optString(i))
        else initialValue(field).takeIf { it.isNotEmpty() }?.let { chosen.add(it) }
        if (options.isEmpty()) {
            // A single statement to agree to: its answer is "true" or "false".
            box.addView(CheckBox(context).apply {
                text = field.description ?: field.label
                isChecked = initialValue(field) == "true"
                isEnabled = !readOnly
                setOnCheckedChangeListener { _, checked -> putAnswer(field.key, checked.toString()) }
            })
            return box
        }
        options.forEach { option ->
            box.addView(CheckBox(context).apply {
                text = option.label
                // Each toggle rewrites the answer as a JSONArray of the chosen values in the order
                // they were added; unchecking all leaves [], which validation treats as empty.
                isChecked = option.value in chosen
                isEnabled = !readOnly
                setOnCheckedChangeListener { _, checked ->
                    if (checked) chosen.add(option.value) else chosen.remove(option.value)
                    putAnswer(field.key, JSONArray(chosen.toList()))
                }
            })
        }
        return box
    }

    private fun photoField(field: Field): View {
        val box = column(field)
        val image = ImageView(context).apply {
            // This id lets handleActivityResult find the image again inside the field's view.
            id = R.id.D
            adjustViewBounds = true
            maxHeight = dp(200)
        }
        showPhoto(image, initialValue(field))
        // Fields get consecutive codes in render order: the first photo field gets base + 0, the
        // second base + 1.
        val requestCode = FormConstants.REQUEST_PHOTO_BASE + photoRequests.size
        photoRequests[requestCode] = field.key
        val button = Button(context).apply {
            text = if (field.typeField.equals("signature", true)) "Ambil tanda tangan" else "Ambil foto"
            isEnabled = !readOnly
            setOnClickListener { openPhotoScreen(field, requestCode) }
        }
        box.addView(image)
        box.addView(button)
        return box
    }

    /** A stored photo: a file on the device, or an uploaded one fetched with the officer's token. */
    private fun showPhoto(image: ImageView, path: String) {
        // A URL is loaded off the main thread through the signed-URL converter, falling back to
        // the raw path when the converter returns null. Any failure leaves the image empty, and
        // the bitmap is set on the UI thread via post.
        if (path.startsWith("http")) {
            Thread {
                val bitmap = runCatching { authenticatedFileLoaderHelper.loadBitmap(urlConverter.convertToSignedUrl(path) ?: path) }.getOrNull()
                image.post { bitmap?.let { image.setImageBitmap(it) } }
            }.start()
            return
        }
        // A local path is shown only if the file exists; a decode that returns null shows nothing.
        if (path.isEmpty() || !File(path).exists()) return
        BitmapFactory.decodeFile(path)?.let { image.setImageBitmap(it) }
    }

    /**
     * If neither an explicit nor an unwrapped Activity exists, nothing starts and no result will
     * come back.
     */
    private fun startForResult(intent: Intent, requestCode: Int) {
        (parentActivity ?: getActivity(this))?.startActivityForResult(intent, requestCode)
    }

    /**
     * The screen a photo field opens: the signature pad, the ID card's OCR (when TNS OCR is on), the
     * camera for a camera or selfie field, else the photo guidance (a monitoring task's own).
     */
    private fun openPhotoScreen(field: Field, requestCode: Int) {
        val key = field.key
        val type = field.typeField.lowercase(Locale.ROOT)
        ukEventTracker.trackTakePhoto(key)
        // First match wins. A signature opens the deep-link screen with its current answer, then
        // comes the photo_ktp check, then camera and selfie types, then the task type.
        when {
            type == "signature" -> startForResult(ukNavigation.createUkDeepLinkIntent(context, answerText(key), key), requestCode)
            // While isUnlockOverride is on, photo_ktp leaves this form through openOcr instead of
            // coming back with a result.
            key == "photo_ktp" && configManager.isUnlockOverride -> openOcr(key)
            type == "camera" || type == "selfie" -> startForResult(ukNavigation.createUkWebIntent(context, key), requestCode)
            taskType == TaskType.MU || taskType == TaskType.MU_1 ->
                startForResult(monitoringNavigation.createMonitoringIntent(context, key), requestCode)
            else -> startForResult(ukNavigation.createUkLoanIntent(context, key), requestCode)
        }
    }

    /**
     * The OCR screen takes the survey's answers so far and reopens this form with the card's
     * answers added, so this screen closes.
     */
    private fun openOcr(key: String) {
        val activity = parentActivity ?: getActivity(this) ?: return
        // uuid, documentId and sectionKey are copied from the launching Intent, and the answers so
        // far travel as a JSON string.
        val extras = activity.intent
        val bundle = bundleOf(
            "uuid" to extras.getStringExtra("uuid"), "documentId" to extras.getStringExtra("documentId"),
            "sectionKey" to extras.getStringExtra("sectionKey"), "fieldKey" to key, "data" to data.toString()
        )
        activity.startActivity(ukNavigation.createUkIntentWithExtras(context, bundle))
        // This activity is closed, so no result returns to this form for the key.
        activity.finish()
    }

    /**
     * Takes back what a field's screen answered: a photo's or signature's path (a photo refused
     * when blurred), or a picked location. A guidance screen that answers no photo hands on to the
     * camera.
     */
    fun handleActivityResult(requestCode: Int, data: Intent?) {
        // Location codes are checked before photo codes, and a null Intent leaves the answer
        // unchanged. The TextView found is the location field's display, which uses the
        // edit_text_input id.
        locationRequests[requestCode]?.let { key ->
            val latitude = data?.getDoubleExtra("latitude", 0.0) ?: return
            val longitude = data.getDoubleExtra("longitude", 0.0)
            putAnswer(key, JSONObject().put("latitude", latitude).put("longitude", longitude).toString())
            infos[key]?.view?.findViewById<TextView>(R.id.edit_text_input)?.text = "$latitude, $longitude"
            return
        }
        val key = photoRequests[requestCode] ?: return
        // The parameter data shadows the answer store here, while putAnswer still writes to the
        // store; imgPath is tried before signature.
        val path = data?.getStringExtra("imgPath") ?: data?.getStringExtra("signature")
        // No path means the screen returned no photo, so the camera screen opens under the same
        // code and its result comes back here.
        if (path.isNullOrEmpty()) {
            startForResult(ukNavigation.createUkWebIntent(context, key), requestCode)
            return
        }
        val bitmap = BitmapFactory.decodeFile(path)
        // The check runs only for a decoded bitmap, a positive threshold and a non-signature
        // field. The result is tracked either way, and a blurred photo is dropped, so the field
        // keeps its old answer.
        if (bitmap != null && blurThreshold > 0 && !fields[key]?.typeField.equals("signature", true)) {
            val blur = blurDetectionEngine.detectBlur(bitmap)
            ukEventTracker.trackBlurDetection(!blur.isBlur, key, blur.errorMessage ?: "-", blur.score.toString(), blur.process.orEmpty())
            if (blur.isBlur) {
                android.widget.Toast.makeText(context, "Foto buram, silakan ulangi", android.widget.Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Stored, then shown again through showPhoto from the local path.
        putAnswer(key, path)
        (infos[key]?.view?.findViewById<View>(R.id.D) as? ImageView)?.let { showPhoto(it, path) }
    }

    private val locationRequests = HashMap<Int, String>()

    /** A place picked on the map (a validation's check-in map in UK validation), kept as latitude and longitude. */
    private fun locationField(field: Field): View {
        val box = column(field)
        // The answer is a JSON string with latitude and longitude. Anything unparsable means no
        // location yet: no text and no start point for the map.
        val current = runCatching { JSONObject(initialValue(field)) }.getOrNull()
        val shown = TextView(context).apply {
            id = R.id.edit_text_input
            text = current?.let { "${it.optDouble("latitude")}, ${it.optDouble("longitude")}" }.orEmpty()
        }
        // Codes are counted like photo codes, but from their own base and map.
        val requestCode = FormConstants.REQUEST_LOCATION_BASE + locationRequests.size
        locationRequests[requestCode] = field.key
        val latLng = current?.let { LatLng(it.optDouble("latitude"), it.optDouble("longitude")) }
        box.addView(shown)
        box.addView(Button(context).apply {
            text = "Pilih lokasi"
            setOnClickListener {
                // The validation map opens only for a UK_VALIDATION task with a stored location,
                // and it gets the answer under client_alamat. Every other case opens the general
                // picker, with latLng possibly null.
                val intent = if (taskType == TaskType.UK_VALIDATION && latLng != null) {
                    ukValNavigation.createValidationIntent(context, answerText("client_alamat"), latLng, field.label.orEmpty())
                } else superAppNavigation.createParcelableIntent(context, field.label, latLng, true)
                startForResult(intent, requestCode)
            }
        })
        return box
    }

    private fun tableField(field: Field): View {
        val box = column(field)
        // The stored array itself is put back under the key, or a new one is added. Every add and
        // delete on rows therefore changes data directly, without putAnswer and its condition
        // pass.
        val rows = data.optJSONArray(field.key) ?: JSONArray()
        data.put(field.key, rows)
        val list = LinearLayout(context).apply { orientation = VERTICAL }
        val columns = field.fields.orEmpty()
        // Redraws every row from rows. Each delete button captures its row index at draw time, and
        // redrawing after every change keeps those indices current.
        fun redraw() {
            list.removeAllViews()
            for (i in 0 until rows.length()) {
                val row = rows.optJSONObject(i) ?: continue
                val line = LinearLayout(context).apply { orientation = HORIZONTAL }
                line.addView(TextView(context).apply {
                    // Cells are joined in column order, and a missing cell reads as an empty
                    // string.
                    text = columns.joinToString(" · ") { row.optString(it.key) }
                    layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                })
                if (!readOnly) line.addView(Button(context).apply {
                    text = "Hapus"
                    setOnClickListener {
                        rows.remove(i)
                        redraw()
                        tableListener?.onItemsChanged(rows)
                    }
                })
                list.addView(line)
            }
        }
        redraw()
        box.addView(list)
        if (!readOnly && columns.isNotEmpty()) {
            val inputs = columns.map { column ->
                EditText(context).apply {
                    hint = column.label
                    inputType = if (column.typeField.equals("number", true) ||
                        column.typeField.equals("currency", true)
                    ) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
                }.also { box.addView(it) }
            }
            // A purchase row shows its total, quantity times price, as either is typed.
            val amount = columns.indexOfFirst { it.key.endsWith("_amount") }
            val price = columns.indexOfFirst { it.key.endsWith("_price") }
            // Each watcher gets the other input and the shared total view, so typing in either one
            // updates the total. The total exists only when both an _amount and a _price column
            // are present.
            if (amount >= 0 && price >= 0) {
                val total = TextView(context).apply { tag = "${field.key}_total" }
                inputs[amount].addTextChangedListener(PurchaseTotalWatcher(inputs[price], total))
                inputs[price].addTextChangedListener(PurchaseQuantityWatcher(inputs[amount], total))
                box.addView(total)
            }
            box.addView(Button(context).apply {
                text = "Tambah"
                setOnClickListener {
                    // A blank input blocks the add, and only the first blank input gets the error.
                    if (inputs.any { it.text.isNullOrBlank() }) {
                        inputs.firstOrNull { it.text.isNullOrBlank() }?.error = "Wajib diisi"
                        return@setOnClickListener
                    }
                    val row = JSONObject()
                    // Number and currency cells drop dots and commas, so 1.500.000 is stored as
                    // 1500000; other cells keep their text as typed.
                    columns.forEachIndexed { i, column ->
                        row.put(column.key, inputs[i].text.toString().replace(".", "").replace(",", "")
                            .takeIf { column.typeField.equals("number", true) || column.typeField.equals("currency", true) }
                            ?: inputs[i].text.toString())
                    }
                    rows.put(row)
                    inputs.forEach { it.setText("") }
                    redraw()
                    tableListener?.onItemsChanged(rows)
                }
            })
        }
        return box
    }

    /**
     * The one write path for user edits: every answer triggers a full condition pass over all
     * fields.
     */
    private fun putAnswer(key: String, value: Any) {
        data.put(key, value)
        applyConditions()
    }

    /** Empties a child field (a city after its province changed) and its stored answer. */
    fun clearChildField(key: String) {
        // Answers under the key and its idKey are dropped first. For a text field, clearing the
        // input fires its watcher, which writes an empty string back under the key and runs the
        // conditions again.
        data.remove(key)
        fields[key]?.idKey?.takeIf { it.isNotBlank() }?.let { data.remove(it) }
        val view = infos[key]?.view ?: return
        groupFieldLayouts[key]?.setTag(R.id.tag_selected_id, null)
        view.findViewById<TextView>(R.id.edit_text_input)?.setText("")
        view.findViewById<View>(R.id.auto_complete_input)?.let {
            if (it is AutoCompleteTextView) it.setText("", false) else (it as? EditText)?.setText("")
        }
        // Tags are cleared on the group layout and on the field view; a field not yet rendered
        // only loses its answers.
        view.setTag(R.id.tag_selected_id, null)
    }

    /**
     * A field with conditions shows only while they hold: each condition compares the answer under
     * its operation's operand with the condition's value by the operation's operator; the
     * comparator ("and"/"or") joins it with the conditions before it.
     */
    private fun applyConditions() {
        // Fields without conditions are skipped and never shown or hidden here.
        fields.values.forEach { field ->
            val conditions = field.validation?.conditions.orEmpty()
            if (conditions.isEmpty()) return@forEach
            val shown = conditionsHold(conditions)
            val view = infos[field.key]?.view ?: return@forEach
            // Only a change of the conditions' outcome touches visibility, so fields a caller hid
            // (another step of the form) stay hidden.
            if (!shown && conditionHidden.add(field.key)) {
                view.visibility = View.GONE
                // A hidden field loses its answers unless the form is read-only. Its key is
                // already in conditionHidden, so a pass triggered by this clearing does not clear
                // it again.
                if (!readOnly) clearChildField(field.key)
            } else if (shown && conditionHidden.remove(field.key)) {
                view.visibility = View.VISIBLE
            }
        }
    }

    private fun conditionsHold(conditions: List<Condition>): Boolean {
        // Folds left to right with no precedence, so A or B and C is (A or B) and C. The first
        // comparator is ignored, conditions without operations are skipped, and no usable
        // condition counts as shown. Example: true, false, true joined by or then and gives (true
        // or false) and true = true.
        var result: Boolean? = null
        conditions.forEach { condition ->
            val op = condition.operations ?: return@forEach
            val answer = answerText(op.operand.orEmpty())
            val expected = condition.value.orEmpty()
            val holds = compare(answer, op.operator.orEmpty(), expected)
            result = when {
                result == null -> holds
                op.comparator.equals("or", true) || op.comparator == "||" -> result!! || holds
                else -> result!! && holds
            }
        }
        return result ?: true
    }

    private fun answerText(key: String): String {
        // Missing keys and JSON null both read as empty; arrays and numbers read in their string
        // form.
        val value = data.opt(key) ?: return ""
        return if (value == JSONObject.NULL) "" else value.toString()
    }

    private fun compare(answer: String, operator: String, expected: String): Boolean {
        // Ordering needs both sides numeric, else it is false: "5" > "3" holds, "abc" > "3" does
        // not. Equality ignores case. contains holds if the answer contains any trimmed comma part
        // of the expected value, e.g. "Dark Blue" against "red, blue". Unknown operators mean
        // equality.
        val a = answer.toDoubleOrNull()
        val b = expected.toDoubleOrNull()
        return when (operator.lowercase(Locale.ROOT)) {
            "!=", "<>", "not", "neq" -> !answer.equals(expected, true)
            ">", "gt" -> a != null && b != null && a > b
            ">=", "gte" -> a != null && b != null && a >= b
            "<", "lt" -> a != null && b != null && a < b
            "<=", "lte" -> a != null && b != null && a <= b
            "contains", "in" -> expected.split(",").any { answer.contains(it.trim(), true) }
            else -> answer.equals(expected, true)
        }
    }

    /**
     * Counts only VISIBLE, so fields hidden by a caller or by conditions are skipped by validation
     * and collection alike.
     */
    private fun isShown(key: String): Boolean = infos[key]?.view?.visibility == View.VISIBLE

    /**
     * Marks visible required fields that are empty, and answers of the wrong length or form, with
     * ValidateUtil's messages. An empty answer is still handed on (the section stays incomplete); a
     * wrong one is not: false then.
     */
    private fun validateRequired(keys: Collection<String>): Boolean {
        // Joined with the non-short-circuit and, so every field is checked and marked even after
        // one fails.
        var valid = true
        keys.forEach { key ->
            val field = fields[key] ?: return@forEach
            if (!isShown(key)) return@forEach
            val value = answerText(key)
            val input = infos[key]?.view?.findViewById<View>(R.id.edit_text_input) as? EditText
            // "[]" is how an emptied checkbox list reads.
            if (value.isEmpty() || value == "[]") {
                // The empty field is only marked; valid stays unchanged, so an empty required
                // field does not block the callback.
                if (field.validation?.required == true) input?.let { ValidateUtil.validateNotEmpty(context, it) }
                return@forEach
            }
            // Only EditText inputs with the edit_text_input id get format checks; selects,
            // locations and photos pass.
            input ?: return@forEach
            val exactLength = field.validation?.exactLength ?: 0
            valid = valid and when {
                // An npwp key always gets the NPWP check. Other keys with a positive exactLength
                // get the ID check, told whether the key contains kk. Email comes only after those
                // two.
                key.contains("npwp", true) -> ValidateUtil.validateNpwp(input, exactLength)
                exactLength > 0 -> ValidateUtil.validateIdNumber(key.contains("kk", true), input, exactLength)
                field.typeField.equals("email", true) -> ValidateUtil.validateEmail(context, input)
                else -> true
            }
        }
        return valid
    }

    private fun collect(keys: Collection<String>): JSONObject {
        // Group ids are copied in first, so idKey answers are current.
        syncGroupIds()
        val out = JSONObject()
        // Only shown keys that have an answer are sent, each with its idKey and ageKey answers
        // when present.
        keys.filter { isShown(it) && data.has(it) }.forEach { key ->
            out.put(key, data.get(key))
            fields[key]?.idKey?.takeIf { it.isNotBlank() && data.has(it) }?.let { out.put(it, data.get(it)) }
            fields[key]?.ageKey?.takeIf { it.isNotBlank() && data.has(it) }?.let { out.put(it, data.get(it)) }
        }
        return out
    }

    /** Answers of the visible single-value fields (text, date, select, photo, ...). */
    fun collectInputsWithViews(callback: (JSONObject) -> Unit) {
        // The type match is exact and case-sensitive, so only fields typed exactly table are left
        // out.
        val keys = fields.values.filter { it.typeField != "table" }.map { it.key }
        // The callback runs only if every format check passes.
        if (validateRequired(keys)) callback(collect(keys))
    }

    /** Rows of the visible table fields, each as a JSONArray under its key. */
    fun collectTableViews(callback: (JSONObject) -> Unit) {
        // Tables are collected without validation.
        callback(collect(fields.values.filter { it.typeField == "table" }.map { it.key }))
    }

    /** Answers of the visible choice fields (radio, checkbox, select) and the inputs beside them. */
    fun collectRadioAndCheckboxData(callback: (JSONObject) -> Unit) {
        // Compared in lowercase, so text, date and select fields pass through as well; only
        // photo-like and table fields are left out.
        val skip = setOf("photo", "image", "camera", "signature", "selfie", "table")
        val keys = fields.values.filter { it.typeField.lowercase(Locale.ROOT) !in skip }.map { it.key }
        if (validateRequired(keys)) callback(collect(keys))
    }

    /** Every answer the form holds, those given before this screen included. */
    fun collectFieldValues(callback: (JSONObject) -> Unit) {
        syncGroupIds()
        // A deep copy made by reserializing, so the caller cannot change the store. Unlike
        // collect, it includes the answers of hidden fields.
        if (validateRequired(fields.keys)) callback(JSONObject(data.toString()))
    }

    /**
     * Pixels from dp, truncated: at density 2.75, dp(16) is 44.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    companion object {
        /** The Activity behind a view's context, unwrapping ContextWrappers; null if none. */
        @JvmStatic
        fun getActivity(view: View): Activity? {
            // Follows baseContext links until it reaches an Activity or a context that is not a
            // ContextWrapper.
            var ctx: Context? = view.context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) return ctx
                ctx = ctx.baseContext
            }
            return null
        }
    }
}
