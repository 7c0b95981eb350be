/*
 * Shows one borrower's loan detail screen, with a GL and a Modal layout chosen by the product type
 * read from the launching intent (GL when it is missing). setupView binds the static parts and
 * click handlers, then sends Init with the intent's loan id and customer number to
 * DetailMitraRevampVm, then observes its state and one-shot effects. Every state emission runs
 * bindDetail and its sub-section binders again, so they overwrite texts and replace adapters and
 * listeners rather than add to them. Click handlers read viewModel.state at tap time. Many taps
 * are reported to one or both trackers before another screen or an external view intent is
 * started.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Explode
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityDetailMitraRevampBinding
import com.elnera.borrowerGroup.domain.model.AddressMitraDomain
import com.elnera.borrowerGroup.domain.model.DetailMitraDomain
import com.elnera.borrowerGroup.domain.model.HistoryInstallmentMitraDomain
import com.elnera.borrowerGroup.domain.model.HistoryPartialDomain
import com.elnera.borrowerGroup.domain.model.LoanMitraDomain
import com.elnera.borrowerGroup.domain.model.LocationWithPhotoDomain
import com.elnera.borrowerGroup.domain.model.ProductActiveDomain
import com.elnera.borrowerGroup.domain.model.StatMitraData
import com.elnera.borrowerGroup.presentation.topup_method.TopUpMethodActivity
import com.elnera.borrowerGroup.utils.MitraRevampEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.appendSpan
import com.elnera.common.extensions.formatDateDashed
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.normalizePhoneNumber
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.toFloatOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.GridSpacingItemDecoration
import com.elnera.common.helper.MapHelper
import com.elnera.common.helper.ViewSpan
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.ui.PhotoMitraActivity
import com.elnera.common.ui.customview.CustomSnackBarView
import com.elnera.common.utils.UrlConverter
import com.elnera.common.utils.applyDpdStyle
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.data.local.enums.isGl
import com.elnera.superapppublic.data.local.enums.isModal
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.ui.icon.FunDsIcon
import com.elnera.ui.layout.SafeFlexboxLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent

import java.io.Serializable

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class DetailMitraRevampActivity : BaseActivity<ActivityDetailMitraRevampBinding>() {

    private val eventTracker: MitraPageJourneyEventTracker by inject()
    private val revampEventTracker: MitraRevampEventTracker by inject()
    private val viewModel: DetailMitraRevampVm by viewModel()
    private val navigationContract: SuperAppNavigationContract by inject()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val urlConverter: UrlConverter by inject()
    private val configManager: ConfigManager by inject()

    /**
     * Cached after the first read, so every product-type branch in this class sees the same value
     * for the Activity's life.
     */
    private val productType: ProductType by lazy { readProductTypeExtra(this) }
    /**
     * False when the extra is absent.
     */
    private val eligibleNextLoan: Boolean by lazy { readEligibleNextLoanExtra(this) }

    override fun getViewBinding(): ActivityDetailMitraRevampBinding =
        ActivityDetailMitraRevampBinding.inflate(layoutInflater)

    override fun setupView() {
        bindContent()
        setupClickListeners()
        // loanId falls back to 0 when there are no extras, and Bundle.getInt itself returns 0 for
        // a missing key. customerNumber falls back to an empty string. Init is sent before
        // observeState, but LiveData hands a newly active observer its latest value, so a state
        // set during Init is still rendered.
        viewModel.onEvent(
            DetailMitraRevampVm.ViewEvent.Init(
                loanId = intent.extras?.getInt("loanId").toIntOrZero(),
                customerNumber = intent?.extras?.getString("customerNumber").orEmpty(),
                productType = productType,
            ),
        )
        observeState()
        observeViewEffects()
    }

    // ── Content binding ───────────────────────────────────────────────────────

    private fun bindContent() {
        val binder = binding

        binder.c.titleText.text = getString(R.string.r)
        // These two visibilities are decided once, here, from the intent alone; state updates
        // never touch B0 or Q again.
        binder.B0.isVisible = eligibleNextLoan
        binder.Q.isVisible = productType.isModal()

        bindSectionVisibility()
    }

    // ── Intent extras ─────────────────────────────────────────────────────────

    private fun readProductTypeExtra(activity: DetailMitraRevampActivity): ProductType {
        val intent = activity.intent
        var serializable: Serializable? = null
        try {
            // API 33 (TIRAMISU) added the type-checked getSerializableExtra overload. Older
            // releases use the untyped call with a safe cast, so an extra of another type gives
            // null rather than a ClassCastException.
            serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(KEY_PRODUCT_TYPE, ProductType::class.java)
            } else {
                intent.getSerializableExtra(KEY_PRODUCT_TYPE) as? ProductType
            }
        } catch (e: Exception) {
            Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
        }
        // A missing extra, a mistyped extra and a read that throws all end as GL.
        return (serializable as ProductType?) ?: ProductType.GL
    }

    private fun readEligibleNextLoanExtra(activity: DetailMitraRevampActivity): Boolean =
        activity.intent.getBooleanExtra(KEY_IS_ELIGIBLE_NEXT_LOAN, false)

    // ── Click listeners setup ─────────────────────────────────────────────────

    private fun setupClickListeners() {
        val binder = binding

        binder.c.icon.setOnClickListener { finish() }
        // Phone numbers come from the state current at tap time. With no detail loaded they become
        // empty strings and are passed on as such.
        binder.q0.setOnClickListener {
            openWhatsApp(viewModel.state.data?.loan?.borrowerPhone.orEmpty())
        }
        binder.r0.setOnClickListener {
            openWhatsApp(viewModel.state.data?.beneficiaryInfo?.phone.orEmpty(), isPj = true)
        }
        binder.k0.setOnClickListener {
            openMapSearch(viewModel.state.data?.beneficiaryInfo?.address.orEmpty())
        }
        binder.g.setOnClickListener { openCustomerProfile() }
        // Does nothing when the widget flag is off, when no detail is loaded, or when
        // getPocketAccoutNumber returns null.
        binder.Y.setOnClickListener {
            if (configManager.isWidgetEnabled) {
                val data = viewModel.state.data ?: return@setOnClickListener
                val accountNumber = data.getPocketAccoutNumber() ?: return@setOnClickListener

                // username is the current text of binder.c1, which bindDetail fills with the
                // borrower name followed by two spaces, the last carrying the tag span.
                TopUpMethodActivity.start(
                    context = this@DetailMitraRevampActivity,
                    phoneNumber = data.loan?.borrowerPhone.orEmpty(),
                    accountNumber = accountNumber,
                    username = binder.c1.text.toString(),
                )
            }
        }
    }

    // ── Section visibility ────────────────────────────────────────────────────

    private fun bindSectionVisibility() {
        val isModal = productType.isModal()
        val binder = binding

        // Only the Modal case replaces this text; for GL it keeps whatever the layout set.
        if (isModal) {
            binder.k1.text = getString(R.string.z)
        }

        // GL-only
        binder.V.isVisible = !isModal
        binder.H.isVisible = !isModal
        binder.S.isVisible = !isModal
        binder.T.isVisible = !isModal
        binder.M.isVisible = !isModal
        binder.I.isVisible = !isModal
        binder.K.isVisible = !isModal
        binder.F.isVisible = !isModal
        binder.R_2.isVisible = !isModal
        binder.U.isVisible = !isModal

        // Modal-only
        binder.L.isVisible = isModal
        binder.T.isVisible = isModal
        binder.D.isVisible = isModal
        binder.O0.isVisible = isModal
        binder.N.isVisible = isModal

        // Expands or collapses F0, the list that bindLoanList fills. beginDelayedTransition is
        // called before the visibility change so that change animates, rooted at t0. The end
        // drawable is R.drawable.o when collapsed and R.drawable.p when expanded.
        binder.a1.setOnClickListener {
            val isVisible = binder.F0.isVisible
            if (isVisible) {
                TransitionManager.beginDelayedTransition(binder.t0, Slide())
                binder.F0.setGone()
                binder.a1.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.o),
                    null,
                )
            } else {
                TransitionManager.beginDelayedTransition(binder.t0, Slide())
                binder.F0.setVisible()
                binder.a1.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.p),
                    null,
                )
            }
        }
    }

    // ── State + ViewEffect observation ───────────────────────────────────────

    private fun observeState() {
        val binder = binding
        // Runs for each emission. Everything below rebinds the views, and listeners are replaced
        // rather than stacked.
        viewModel.stateLiveData.observe(this) { state ->
            binder.C0.isVisible = state.isLoading
            // While isLoading is true the content is hidden, even if older data is still in the
            // state.
            binder.I0.isVisible = !state.isLoading && state.data != null

            state.data?.let { bindDetail(it) }

            // For GL the DPD style is never applied and y0 stays gone.
            if (state.productType.isModal()) {
                binder.y0.applyDpdStyle(state.dpd)
            } else {
                binder.y0.setGone()
            }

            // Show the status container when any status label applies
            val hasStatus = (state.data?.loan?.parCount.toIntOrZero() > 0 && state.productType.isGl()) ||
                state.data?.loanTags?.restructure.isNotNullOrEmpty() ||
                (state.dpd != null && state.productType.isModal())
            // Example: GL with parCount 1 gives true. Modal with parCount 3, no restructure tag
            // and a null dpd gives false, because parCount counts only for GL.
            binder.W.isVisible = hasStatus

            // Modal-specific bindings
            state.scheduleAutoDebit?.let { schedule ->
                binder.O0.text = resources.getString(R.string.y, schedule.nonEmptyOrDash())
                binder.U0.text = schedule.nonEmptyOrDash()
            }

            // Role visibility
            bindRoleVisibility(state.role)

            // Loan history section
            binder.v.setOnClickListener {
                MitraLoanHistoryActivity.start(
                    context = this@DetailMitraRevampActivity,
                    loans = ArrayList(state.loans),
                    customerNumber = state.data?.loan?.borrowerId.orEmpty(),
                    productType = state.productType,
                    dueDate = state.data?.metaBill?.scheduledAt.orEmpty(),
                )
            }

            // Once shown, v is not hidden here when a later emission has an empty list.
            if (state.loans.isNotEmpty()) {
                bindLoanList(state.loans)
                binder.v.isVisible = true
            }
        }
    }

    private fun observeViewEffects() {
        // A null result from getContentIfNotHandled is ignored, so only an effect whose content is
        // still handed out reaches showFailure.
        viewModel.viewEffect.observe(this) { event ->
            when (val effect = event.getContentIfNotHandled()) {
                is DetailMitraRevampVm.ViewEffect.ShowFailure -> showFailure(effect.message)
                null -> Unit
            }
        }
    }

    private fun bindRoleVisibility(userRoleType: UserRoleType) {
        val binder = binding
        // BP: show for BM, AM and RM
        binder.I.isVisible = userRoleType.isBm || userRoleType.isAm || userRoleType.isRm
        // Branch: show for AM and RM
        binder.K.isVisible = userRoleType.isAm || userRoleType.isRm
        // Area: show for RM only
        binder.F.isVisible = userRoleType.isRm
    }

    /**
     * I0 stays hidden until observeState sees a non-loading state with data again.
     */
    private fun showFailure(message: String) {
        val binder = binding
        binder.I0.setGone()
        binder.p1.root.setVisible()
        binder.p1.message.text = message
        binder.p1.retryButton.setOnClickListener {
            // The error view is hidden first, then the view model is asked to reload. The next
            // state emission decides whether I0 shows again.
            hideErrorView(); viewModel.onEvent(DetailMitraRevampVm.ViewEvent.Refresh)
        }
    }

    private fun hideErrorView() {
        binding.p1.root.setGone()
    }

    // ── Detail data binding ───────────────────────────────────────────────────

    @SuppressLint
    private fun bindDetail(data: DetailMitraDomain) {
        val loan = data.loan
        val metaBill = data.metaBill
        val binder = binding

        bindParCount(loan.parCount)

        // Address section
        data.address?.let { bindAddressPhotos(it) }

        // ── Profile Header ───────────────────────────────────────────────────
        val photoUrl = urlConverter.convertToSignedUrl(loan.photoClientUrl)
            ?: loan.photoClientUrl
        // Uses the unsigned URL when convertToSignedUrl returns null.
        fileLoaderHelper.loadCircleImage(
            url = photoUrl,
            imageView = binder.w0,
        )

        // The product type tag is rendered as a span inside the bold name TextView.
        val tag = LayoutInflater.from(this)
            .inflate(R.layout.N, null, false) as TextView
        // The tag text and the colors below follow the lazy productType, not state.productType.
        val tagName = if (productType.isModal()) {
            ProductType.MODAL.toTitle()
        } else {
            ProductType.GL.toTitle()
        }

        // These are hidden on every bind while the widget flag is off. Nothing in this class shows
        // them again when the flag is on.
        if (!configManager.isWidgetEnabled) {
            binder.Z.setGone()
            binder.v0.setGone()
            binder.J0.setGone()
            binder.u0.setGone()
        }

        tag.text = tagName
        val tagSpan = ViewSpan(tag, 0)
        val bg = if (productType.isModal()) {
            ContextCompat.getDrawable(this, R.drawable.d)
        } else {
            ContextCompat.getDrawable(this, R.drawable.f)
        }
        val textColor = if (productType.isModal()) {
            ContextCompat.getColor(this, R.color.j)
        } else {
            ContextCompat.getColor(this, R.color.k)
        }
        tag.background = bg
        tag.setTextColor(textColor)

        val ssb = SpannableStringBuilder()
        ssb.appendSpan(loan.borrowerName, TextAppearanceSpan(this, R.style.a))
        // Two spaces follow the name: the first stays as a visible gap, and the second is covered
        // by tagSpan over the range ssb.length - 1 until ssb.length. For example, a 5-letter name
        // gives length 7, and the span covers index 6 only.
        ssb.append(" ")
        ssb.append(" ")
        ssb.setSpan(
            tagSpan,
            ssb.length - 1,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binder.c1.text = ssb
        binder.A.isVisible = productType.isModal()

        // 1. Foto Profil Penanggung Jawab (Beneficiary Info)
        fileLoaderHelper.loadCircleImage(
            url = urlConverter.convertToSignedUrl(data.beneficiaryInfo?.photoUrl)
                ?: data.beneficiaryInfo?.photoUrl.orEmpty(),
            imageView = binder.x0,
        )
        binder.d1.text = (data.beneficiaryInfo?.name).nonEmptyOrDash()
        binder.f1.text = data.beneficiaryInfo?.phone?.formatDateDashed()
        binder.i1.text = data.beneficiaryInfo?.relationType
        binder.M0.text = data.beneficiaryInfo?.address
        binder.e1.text = loan.borrowerPhone.formatDateDashed()

        // 2. Par Count + Restructure Tag
        binder.z0.apply {
            // Shown only for GL with at least one PAR. The count is formatted into R.string.R.
            isVisible = loan.parCount > 0 && productType.isGl()
            text = getString(R.string.R, loan.parCount)
            val emptySpace = R.dimen.a

            // Separates the icon from the text
            drawablePadding = emptySpace
        }

        binder.A0.apply {
            isVisible = data.loanTags?.restructure.isNotNullOrEmpty()
            text = data.loanTags?.restructure
            startIcon = FunDsIcon.loadDrawable(
                resources,
                FunDsIcon.iconRes,
            )

            val emptySpace = R.dimen.a

            drawablePadding = emptySpace
        }

        // 3 & 4. Stat Rows (Total Disbursed untuk Modal, GL-only untuk GL)
        val adapterStatsSpanCount = if (productType.isModal()) 2 else 3
        binder.G0.apply {
            layoutManager = GridLayoutManager(context, adapterStatsSpanCount)
            setHasFixedSize(true)

            // bindDetail runs on every emission. This count check stops GridSpacingItemDecoration
            // from being added each time, where it would stack the spacing. The decoration keeps
            // the span count from the first bind.
            if (itemDecorationCount == 0) {
                val spacing = resources.getDimensionPixelSize(R.dimen.c)
                addItemDecoration(
                    GridSpacingItemDecoration(adapterStatsSpanCount, spacing),
                )
            }
        }
        val stats = mutableListOf<StatMitraData>()

        if (productType.isModal()) {
            stats.add(
                StatMitraData(
                    getString(R.string.p0),
                    DisplayHelper.formatCurrency(data.totalDisbursed),
                ),
            )
        }

        // GL takes this branch. Any other product type, Modal included, takes the else branch.
        if (productType.isGl()) {
            // 3. Riwayat Angsuran (Repayment History)
            data.historyInstallment?.let { bindInstallmentHistory(it, loan.borrowerName) }

            // 4. Riwayat Angsuran Parsial (Partial Payments)
            bindPartialHistory(
                list = data.historyPartial,
                borrowerName = loan.borrowerName,
            )

            // Bind Loan ID and Borrower ID visually here
            binder.Z0.text = loan.loanId.toString()
            binder.P0.text = loan.borrowerId

            // Progress as paid/tenor: 4 paid instalments of 12 gives "4/12".
            stats.add(
                StatMitraData(
                    getString(R.string.j0),
                    "${loan.installmentPaidCount}/${loan.tenor}",
                ),
            )
            stats.add(
                StatMitraData(
                    getString(R.string.d),
                    DisplayHelper.formatCurrencyFloat(loan.installment),
                ),
            )
            // The amount shown last is the only GL stat given the extra R.color.f argument. The
            // Modal arrears stat gets the same color.
            stats.add(
                StatMitraData(
                    getString(R.string.q0),
                    DisplayHelper.formatCurrencyFloat(loan.outStanding),
                    R.color.f,
                ),
            )
        } else {
            // With no metaBill, maxCreditLimit reaches formatCurrencyInteger as null, and both
            // amounts reach formatCurrencyFloat as 0 through toFloatOrZero.
            binder.a1.text = getString(R.string.D)
            binder.S0.text = data.customerNumber

            // Populate Modal Active Products
            bindProductActive(data.productActive)

            // Modal-specific stats
            stats.add(
                StatMitraData(
                    getString(R.string.f),
                    DisplayHelper.formatCurrencyInteger(metaBill?.maxCreditLimit),
                ),
            )
            stats.add(
                StatMitraData(
                    getString(R.string.d),
                    DisplayHelper.formatCurrencyFloat(metaBill?.scheduledAmountValue.toFloatOrZero()),
                ),
            )
            stats.add(
                StatMitraData(
                    getString(R.string.q0),
                    DisplayHelper.formatCurrencyFloat(
                        metaBill?.totalArrearsAmountValue.toFloatOrZero(),
                    ),
                    R.color.f,
                ),
            )
        }

        // A new adapter on each emission replaces the old stats rather than updating them.
        binder.G0.adapter = StatMitraAdapter(stats)

        // 5. Loan Information Grid Data
        bindLoanInfo(loan)
    }

    // ── Sub-section bindings ──────────────────────────────────────────────────

    private fun bindInstallmentHistory(list: List<HistoryInstallmentMitraDomain>, borrowerName: String?) {
        val binder = binding

        // Only the first three entries are shown inline; take(3) returns the whole list when it is
        // shorter. The full list goes to the detail screen, and putParcelableArrayListExtra
        // requires its items to be Parcelable.
        binder.D0.layoutManager = LinearLayoutManager(this)
        binder.D0.adapter = HistoryInstallmentAdapter(list.take(3))
        binder.D0.setHasFixedSize(true)
        // Nested scrolling is off, so this list does not scroll by itself inside an enclosing
        // scrolling parent.
        binder.D0.isNestedScrollingEnabled = false

        // Show the section only when the list is non-empty.
        binding.R_2.isVisible = list.isNotEmpty()

        // Tapping "Lihat Semua" opens the full history page.
        binder.x.setOnClickListener {
            // The tap is reported to both trackers before the full-history screen starts.
            trackAction(MitraPageJourneyEventTracker.ActionParam.CLICK_LIHAT_SEMUA_RIWAYAT_ANGSURAN)
            revampEventTracker.trackExpandRepayment()
            startActivity(
                Intent(this, DetailHistoryInstallmentActivity::class.java).apply {
                    putParcelableArrayListExtra("list", ArrayList(list))
                    putExtra("borrowerName", borrowerName)
                },
            )
        }
    }

    private fun bindPartialHistory(list: List<HistoryPartialDomain>, borrowerName: String?) {
        val binder = binding

        binder.E0.layoutManager = LinearLayoutManager(this)
        // Same three-item preview and full-list hand-off as bindInstallmentHistory.
        binder.E0.adapter = HistoryPartialAdapter(list.take(3))
        binder.E0.setHasFixedSize(true)
        binder.E0.isNestedScrollingEnabled = false

        // Show the section only when the list is non-empty.
        binding.U.isVisible = list.isNotEmpty()

        // Tapping "Lihat Semua" opens the full history page.
        binder.y.setOnClickListener {
            // Unlike the instalment history, only the journey tracker records this tap.
            trackAction(MitraPageJourneyEventTracker.ActionParam.CLICK_LIHAT_SEMUA_RIWAYAT_ANGSURAN_PARSIAL)

            startActivity(
                Intent(this, DetailHistoryPartialActivity::class.java).apply {
                    putParcelableArrayListExtra("list", ArrayList(list))
                    putExtra("borrowerName", borrowerName)
                },
            )
        }
    }

    private fun bindLoanInfo(loan: LoanMitraDomain) {
        val binder = binding
        val displayHelper = DisplayHelper
        // Built as "<day>, <time>", with the day passed through DisplayHelper.capitalizeWords.
        val schedule = "${displayHelper.capitalizeWords(
            loan.scheduleDay,
        )}, ${loan.scheduleTime}"
        val dpdString = loan.dpd.toString()
        // Modal shows attendance as a truncated percentage: 7 present and 3 absent gives 70, and 2
        // present and 1 absent gives 66. With no records it is 0 instead of dividing by zero. GL
        // shows the raw presence count.
        val attendanceCount = if (productType.isModal()) {
            val totalPresence = loan.presence + loan.absence
            if (totalPresence == 0) {
                0
            } else {
                (loan.presence.toDouble() / totalPresence * 100).toInt()
            }
        } else {
            loan.presence
        }

        binder.g1.text = displayHelper.formatCurrencyInteger(loan.plafond.toIntOrZero())
        // The same string resource formats both cases, so its first argument is a percentage for
        // Modal and a count for GL.
        binder.h1.text = getString(R.string.T, attendanceCount, loan.absence)
        binder.T0.text = dpdString
        binder.Q0.text = loan.bp
        binder.R0.text = loan.branch
        binder.N0.text = loan.area
        binder.j1.text = schedule
        binder.V0.text = loan.groupName

        // Expandable Loan Details
        binder.z.setOnClickListener {
            // The direction depends on t0's visibility at tap time, and the transition is rooted
            // at C. Only expanding is tracked, with a Modal event or a GL event, and the label and
            // end drawable swap between the collapsed and expanded pair.
            if (binder.t0.isVisible) {
                TransitionManager.beginDelayedTransition(binder.C, Explode())
                binder.t0.setGone()
                binder.n1.text = getString(R.string.x0)
                binder.n1.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.o),
                    null,
                )
            } else {
                if (productType.isModal()) {
                    revampEventTracker.trackExpandModalDetail()
                } else {
                    revampEventTracker.trackExpandLoan()
                }
                TransitionManager.beginDelayedTransition(binder.C, Explode())
                binder.t0.setVisible()
                binder.n1.text = getString(R.string.r0)
                binder.n1.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.p),
                    null,
                )
            }
        }

        // Opens the raw photoClientUrl, not the signed URL used for the circular profile image in
        // bindDetail.
        binder.w0.setOnClickListener {
            revampEventTracker.trackDetailPhoto()
            openPhotoViewer(loan.photoClientUrl)
        }
    }

    private fun bindLoanList(items: List<LoanDomain>) {
        val binder = binding
        // Called with state.loans only when that list is non-empty. The a1 toggle in
        // bindSectionVisibility expands and collapses this list.
        binder.F0.layoutManager = LinearLayoutManager(this)
        binder.F0.adapter = LoanInfoAdapter(items)
        binder.F0.setHasFixedSize(true)
        binder.F0.isNestedScrollingEnabled = false
    }

    private fun bindProductActive(items: List<ProductActiveDomain>) {
        val binder = binding
        // Items flow in rows from the start edge and wrap onto a new row when one is full.
        val flexboxLayoutManager = SafeFlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        binder.H0.apply {
            layoutManager = flexboxLayoutManager
            adapter = ProductActiveAdapter(items)
        }
    }

    /**
     * Maps the PAR count to a warning-letter number: 2 gives 1, 3 gives 2, and 4 or more gives 3.
     * For example, parCount 6 formats R.string.z0 with (3, 6). Below 2 it returns before touching
     * o1 or X.
     */
    private fun bindParCount(parCount: Int) {
        if (parCount < 2) return
        val warningLetter = when {
            parCount < 3 -> 1
            parCount < 4 -> 2
            else -> 3
        }
        val message = getString(R.string.z0, warningLetter, parCount)
        binding.o1.text = message
        binding.X.setVisible()
    }

    // ── Photos section ────────────────────────────────────────────────────────

    private fun bindAddressPhotos(address: AddressMitraDomain) {
        val binder = binding
        // Show/hide photo action buttons based on URL availability
        binder.p.isVisible = address.homeLocation.photoUrl.isNotEmpty()
        binder.u.isVisible = address.jobLocation.photoUrl.isNotEmpty()

        // Address text
        bindAddressText(address)

        // Map buttons
        bindAddressActions(address)

        // Show/Hide toggle
        bindAddressToggle(address)
    }

    // ── Address section ───────────────────────────────────────────────────────

    private fun hasValidLocation(location: LocationWithPhotoDomain): Boolean =
        location.latitude != 0.0 && location.longitude != 0.0

    /**
     * Map buttons for the two geotagged locations open navigation only when hasValidLocation
     * passes. That check rejects a location when either coordinate is exactly 0.0, so (0.0, 106.8)
     * falls back to the snackbar.
     */
    private fun bindAddressActions(address: AddressMitraDomain) {
        val binder = binding

        binder.p.setOnClickListener {
            trackAction(MitraPageJourneyEventTracker.ActionParam.CLICK_FOTO_RUMAH)
            revampEventTracker.trackPhotoHouse()
            openPhotoViewer(address.homeLocation.photoUrl)
        }
        binder.u.setOnClickListener {
            trackAction(MitraPageJourneyEventTracker.ActionParam.CLICK_FOTO_USAHA)
            revampEventTracker.trackPhotoBusiness()
            openPhotoViewer(address.jobLocation.photoUrl)
        }
        binder.n.setOnClickListener {
            trackAction(MitraPageJourneyEventTracker.ActionParam.CLICK_LIHAT_PETA_RUMAH_TINGGAL_MITRA)
            revampEventTracker.trackGeotagHouse()
            if (hasValidLocation(address.homeLocation)) {
                // formatCoordinates gives "lat,lng", so -6.2 and 106.8 become "-6.2,106.8".
                with(MapHelper) { this@DetailMitraRevampActivity.navigateToDestination(formatCoordinates(address.homeLocation)) }
            } else {
                showSnackBar()
            }
        }
        binder.s.setOnClickListener {
            trackAction(MitraPageJourneyEventTracker.ActionParam.CLICK_LIHAT_PETA_TEMPAT_USAHA_MITRA)
            revampEventTracker.trackGeotagBusiness()
            if (hasValidLocation(address.jobLocation)) {
                with(MapHelper) { this@DetailMitraRevampActivity.navigateToDestination(formatCoordinates(address.jobLocation)) }
            } else {
                showSnackBar()
            }
        }
        // The two KTP addresses are passed to navigateToDestination as plain text, with no check,
        // even when empty.
        binder.e.setOnClickListener {
            trackAction(MitraPageJourneyEventTracker.ActionParam.CLICK_LIHAT_PETA_ALAMAT_RUMAH_TINGGAL_SESUAI_KTP)
            revampEventTracker.trackGeotagAddress2()
            with(MapHelper) { this@DetailMitraRevampActivity.navigateToDestination(address.addressAccordingKtp) }
        }
        binder.f.setOnClickListener {
            trackAction(MitraPageJourneyEventTracker.ActionParam.CLICK_LIHAT_PETA_ALAMAT_RUMAH_TINGGAL_BEDA_KTP)
            revampEventTracker.trackGeotagAddress1()
            with(MapHelper) { this@DetailMitraRevampActivity.navigateToDestination(address.addressDifferentKtp) }
        }
    }

    private fun bindAddressText(address: AddressMitraDomain) {
        val binder = binding
        binder.W0.text = getHomeAddressText(address)
        binder.X0.text = getBusinessAddressText(address)
        binder.K0.text = address.addressAccordingKtp
        binder.L0.text = address.addressDifferentKtp
    }

    /**
     * GL always shows raw coordinates, even "0.0,0.0". Other types show the home address, or
     * R.string.s0 when it is empty.
     */
    private fun getHomeAddressText(address: AddressMitraDomain): String {
        if (productType.isGl()) {
            return formatCoordinates(address.homeLocation)
        }
        return address.homeAddress.ifEmpty { getString(R.string.s0) }
    }

    // ── Show/Hide address ─────────────────────────────────────────────────────

    private fun getBusinessAddressText(address: AddressMitraDomain): String {
        // Same rule as getHomeAddressText, applied to the job location and the business address.
        if (productType.isGl()) {
            return formatCoordinates(address.jobLocation)
        }
        return address.businessAddress.ifEmpty { getString(R.string.s0) }
    }

    /**
     * For Modal with both KTP addresses empty, the toggle and the details are hidden and no
     * listener is set. In every other case, GL included, the toggle is shown and flips the details
     * according to s0's visibility at tap time.
     */
    private fun bindAddressToggle(address: AddressMitraDomain) {
        val binder = binding

        // Modal: hide toggle + address rows if there is no address data
        if (productType.isModal() &&
            address.addressAccordingKtp.isEmpty() &&
            address.addressDifferentKtp.isEmpty()
        ) {
            binder.w.setGone()
            binder.s0.setGone()
            return
        }

        binder.w.setVisible()

        binder.w.setOnClickListener {
            if (binder.s0.isVisible) {
                hideAddressDetails()
            } else {
                showAddressDetails()
            }
        }
    }

    private fun showAddressDetails() {
        val binder = binding
        // Only expanding is tracked; hideAddressDetails records nothing.
        revampEventTracker.trackExpandLocation()
        TransitionManager.beginDelayedTransition(binder.B, Slide())
        binder.s0.setVisible()
        binder.m1.text = getString(R.string.r0)
        binder.m1.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, R.drawable.p),
            null,
        )
    }

    private fun hideAddressDetails() {
        val binder = binding
        TransitionManager.beginDelayedTransition(binder.B, Slide())
        binder.s0.setGone()
        binder.m1.text = getString(R.string.x0)
        binder.m1.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, R.drawable.o),
            null,
        )
    }

    // ── One-shot actions ─────────────────────────────────────────────────────

    private fun openPhotoViewer(photoUrl: String) {
        startActivity(
            Intent(this, PhotoMitraActivity::class.java).apply {
                putExtra("imgSource", photoUrl)
            },
        )
    }

    private fun openWhatsApp(phoneNumber: String, isPj: Boolean = false) {
        val action = if (isPj) {
            MitraPageJourneyEventTracker.ActionParam.CLICK_PJ_WHATSAPP_BUTTON
        } else {
            MitraPageJourneyEventTracker.ActionParam.CLICK_WHATSAPP_BUTTON
        }
        trackAction(action, phoneNumber)
        val uri = Uri.parse("https://wa.me/".plus(phoneNumber.normalizePhoneNumber()))
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun openMapSearch(address: String) {
        trackAction(MitraPageJourneyEventTracker.ActionParam.CLICK_LOCATION_BUTTON, address = address)
        // Uri.encode escapes spaces, commas and other reserved characters, so the whole address
        // stays one query value in the maps search URL.
        val uri = Uri.parse("https://www.google.com/maps/search/?api=1&query=${Uri.encode(address)}")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Both arguments are null when no detail is loaded, and createWebIntent receives them as they
     * are.
     */
    private fun openCustomerProfile() {
        startActivity(
            navigationContract.createWebIntent(
                this,
                viewModel.state.data?.idCardNo,
                viewModel.state.data?.loan?.borrowerName,
            ),
        )
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun formatCoordinates(location: LocationWithPhotoDomain): String =
        "${location.latitude},${location.longitude}"

    private fun showSnackBar() {
        val message = getString(R.string.u0)
        // makeDefault can return null, and then the safe calls skip showing anything.
        CustomSnackBarView
            .makeDefault(binding.root, message)
            ?.setDismissOnClick()
            ?.show()
    }

    /**
     * Tracks a detail page action under
     * [MitraPageJourneyEventTracker.PageParam.DETAIL_MITRA].
     */
    private fun trackAction(
        action: MitraPageJourneyEventTracker.ActionParam,
        phone: String? = null,
        address: String? = null,
    ) {
        // phone and address default to null. Only openWhatsApp passes a phone, and only
        // openMapSearch passes an address.
        eventTracker.trackMitraJourney(
            page = MitraPageJourneyEventTracker.PageParam.DETAIL_MITRA,
            action = action,
            phoneNumber = phone,
            pjAddress = address,
        )
    }

    // ── Companion ─────────────────────────────────────────────────────────────

    companion object {
        /**
         * Extra keys the launching screen must use. A missing productType extra means GL, and a
         * missing eligibility extra means false.
         */
        private const val KEY_PRODUCT_TYPE = "productType"
        private const val KEY_IS_ELIGIBLE_NEXT_LOAN = "isEligibleNextLoan"
    }
}
