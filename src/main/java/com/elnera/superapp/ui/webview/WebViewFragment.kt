package com.elnera.superapp.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.elnera.borrowerGroup.presentation.majelis.sheet.DetailGroupBottomSheet
import com.elnera.common.base.BaseFragment
import com.elnera.common.helper.SingleEvent
import com.elnera.superapp.BuildConfig
import com.elnera.superapp.data.web.GroupNavigationData
import com.elnera.superapp.data.web.LocationData
import com.elnera.superapp.data.web.MitraDetailNavigationData
import com.elnera.superapp.data.web.ToolbarConfig
import com.elnera.superapp.data.web.WhatsAppData
import com.elnera.superapp.databinding.FragmentWebviewJsbridgeBinding
import com.elnera.superapp.release.R
import com.elnera.superapppublic.config.ConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import timber.log.Timber

class WebViewFragment : BaseFragment<FragmentWebviewJsbridgeBinding>() {

    private val viewModel: WebViewViewModel by viewModel()
    private val configManager: ConfigManager by inject()
    private val eventTracker: WebViewEventTracker by inject()

    private var navigationBarController: NavigationBarController? = null

    // Base URL taken from the config manager
    private val baseUrl: String by lazy { configManager.legalNoticeUrl }

    // Optional path appended to baseUrl, resolves to "" when no argument is provided
    private val urlPath: String by lazy { arguments?.getString("url") ?: "" }

    private var token: String? = null

    // Stack of WebView instances for push/pop navigation
    private val webViewStack = ArrayDeque<WebView>()
    // Map each WebView to its NativeBridge
    private val bridges = mutableMapOf<WebView, NativeBridge>()
    private var nativeBridge: NativeBridge? = null

    private fun onRetryClicked(view: View) {
        showLoading()
        viewModel.onEvent(WebViewViewModel.ViewEvent.LoadInitialData)
    }

    private fun onNavigationClick(view: View) {
        navigateBack()
    }

    private fun onRefreshTokenRequested() {
        viewModel.onEvent(WebViewViewModel.ViewEvent.RefreshToken)
    }

    private fun onToolbarConfigReceived(config: ToolbarConfig) {
        applyToolbarConfig(config)
    }

    private fun onLocationReceived(locationData: LocationData) {
        // Track Google Maps opening
        eventTracker.trackGoogleMapsOpened(locationData.latitude, locationData.longitude)
        openGoogleMaps(locationData.latitude, locationData.longitude)
    }

    private fun onWhatsAppRequested(whatsAppData: WhatsAppData) {
        // Track WhatsApp opening
        eventTracker.trackWhatsAppOpened(whatsAppData.phoneNumber)
        openWhatsApp(whatsAppData.phoneNumber)
    }

    private fun onGroupNavigationRequested(groupData: GroupNavigationData) {
        // Track group detail opening
        eventTracker.trackDetailGroupOpened(groupData.groupId)
        openDetailGroupBottomSheet(groupData.groupId)
    }

    private fun onDetailNavigationRequested(navigationData: MitraDetailNavigationData) {
        pushWebView(navigationData.url)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    // -- Back navigation ---------------------------------------------------------

    private fun updateBackButton() {
        // Get current WebView from stack
        val currentWebView = webViewStack.lastOrNull() ?: binding.webView

        // Check both WebView history and stack depth
        val canGoBackInHistory = currentWebView.canGoBack()
        val canGoBackInStack = webViewStack.size > 1
        val canGoBack = canGoBackInHistory || canGoBackInStack

        // Show back arrow only when WebView can navigate back
        binding.toolbar.navigationIcon = if (canGoBack) {
            binding.toolbar.context?.let {
                androidx.core.content.ContextCompat.getDrawable(it, R.drawable.funds_ic_arrow_left)
            }
        } else {
            null
        }

        // Control bottom navigation: hide when back arrow is visible
        updateNavigationBar(canGoBack)
    }

    private fun updateNavigationBar(canGoBack: Boolean) {
        navigationBarController?.setNavigationBarVisible(!canGoBack)
    }

    private fun navigateBack() {
        val currentWebView = webViewStack.lastOrNull() ?: binding.webView
        when {
            currentWebView.canGoBack() -> {
                currentWebView.goBack()
            }
            webViewStack.size > 1 -> {
                popWebView()
            }
            else -> {
                Timber.tag("WebView").d("No WebView history or stack, allowing default back behavior")
                // Disable this callback to let the parent handle back press
                backPressedCallback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                backPressedCallback.isEnabled = true
            }
        }
    }

    // -- Toolbar config from bridge ----------------------------------------------

    private fun applyToolbarConfig(config: ToolbarConfig) {
        // Check if view is still attached before updating UI
        if (!isViewReady()) {
            Timber.tag("WebView").d("handleToolbarConfig: View not attached, ignoring toolbar config")
            return
        }

        binding.toolbar.title = config.title
        binding.toolbar.navigationIcon = if (config.showBackButton) {
            binding.toolbar.context?.let {
                androidx.core.content.ContextCompat.getDrawable(it, R.drawable.funds_ic_arrow_left)
            }
        } else {
            null
        }
        // Control bottom navigation based on back button visibility from JS bridge
        updateNavigationBar(config.showBackButton)
    }

    // -- UI helpers --------------------------------------------------------------

    private fun showContent() {
        binding.errorView.visibility = View.GONE
        binding.webviewContainer.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.webviewContainer.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
        binding.webviewContainer.visibility = View.VISIBLE
    }

    private fun showError(message: String) {
        binding.errorView.visibility = View.VISIBLE
        binding.tvErrorMessage.text = message
        binding.webviewContainer.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Check if the view is in a valid state for UI updates.
     * Returns true only if the view exists and the binding is available.
     */
    private fun isViewReady(): Boolean {
        return view != null && isBindingAvailable()
    }

    // -- MVI ---------------------------------------------------------------------

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }

        viewModel.viewEffect.observe(viewLifecycleOwner) { event ->
            handleViewEffect(event)
        }
    }

    private fun renderState(state: WebViewViewModel.ViewState) {
        binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        state.error?.let { Timber.tag("WebView").w("State error: $it") }
    }

    private fun handleViewEffect(event: SingleEvent<WebViewViewModel.ViewEffect>) {
        event.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                is WebViewViewModel.ViewEffect.LoadUrlWithToken -> {
                    Timber.tag("WebView").d("Loading URL with token (length: ${effect.token.length})")
                    loadUrlWithToken(effect.token)
                }
                is WebViewViewModel.ViewEffect.ShowError -> {
                    Timber.tag("WebView").w("Effect error: ${effect.message}")
                    hideLoading()
                    showError(effect.message)
                }
                is WebViewViewModel.ViewEffect.TokenRefreshed -> {
                    Timber.tag("WebView").d("Token refreshed successfully, delivering to WebView")
                    // Push the refreshed token back to WebView via JavaScript bridge
                    nativeBridge?.pushToken(effect.token)
                }
                is WebViewViewModel.ViewEffect.TokenRefreshFailed -> {
                    Timber.tag("WebView").w("Token refresh failed: ${effect.message}")
                    // Notify WebView about the error so it can handle accordingly
                    nativeBridge?.pushTokenRefreshError(effect.message)
                }
            }
        }
    }

    // -- WebView proper ----------------------------------------------------------

    private fun loadUrlWithToken(token: String) {
        this.token = token

        val url = baseUrl + urlPath
        if (url.isBlank()) {
            showError("URL is not configured")
            return
        }
        Timber.tag("WebView").d("Loading URL: ${url.substringBefore("?")}")
        Timber.tag("WebView").d("Token length: ${token.length}")

        // Send the token as a Bearer Authorization header, only to the configured origin
        if (isBaseOrigin(url)) {
            val headers = mapOf("Authorization" to "Bearer $token")
            binding.webView.loadUrl(url, headers)
        } else {
            binding.webView.loadUrl(url)
        }
    }

    private fun isBaseOrigin(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(baseUrl)
        return !target.host.isNullOrEmpty() &&
            target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.host.equals(base.host, ignoreCase = true) &&
            target.port == base.port
    }

    // -- Google Maps integration -------------------------------------------------

    private fun openGoogleMaps(latitude: Double, longitude: Double) {
        if (!isViewReady()) {
            Timber.tag("WebView").d("openGoogleMaps: View not attached, ignoring request")
            return
        }

        try {
            // Create Google Maps intent with coordinates
            // Using geo: URI to open in Google Maps
            val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
            val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("com.google.android.apps.maps")
            }

            // Check if Google Maps is installed
            if (mapIntent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(mapIntent)
                Timber.tag("WebView").d("Opening Google Maps at: $latitude, $longitude")
            } else {
                // Fallback: Try to open in browser if Google Maps is not installed
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/search/?api=1&query=$latitude,$longitude")
                )
                startActivity(browserIntent)
                Timber.tag("WebView").d("Google Maps not installed, opening in browser")
            }
        } catch (e: Exception) {
            Timber.tag("WebView").e(e, "Failed to open Google Maps: ${e.message}")
        }
    }

    // -- WhatsApp integration ----------------------------------------------------

    private fun openWhatsApp(phoneNumber: String) {
        if (!isViewReady()) {
            Timber.tag("WebView").d("openWhatsApp: View not attached, ignoring request")
            return
        }

        try {
            // Clean the phone number (remove + and any non-digit characters)
            val cleanPhoneNumber = phoneNumber.replace("+", "").replace("[^0-9]".toRegex(), "")

            // Create WhatsApp URI using wa.me link format
            val uri = Uri.parse("https://wa.me/$cleanPhoneNumber")
            val whatsappIntent = Intent(Intent.ACTION_VIEW, uri)

            // Open only if some app can handle the link
            if (whatsappIntent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(whatsappIntent)
                Timber.tag("WebView").d("Opening WhatsApp for: $phoneNumber")
            } else {
                // No app can handle the link
                Timber.tag("WebView").w("WhatsApp is not installed")
            }
        } catch (e: Exception) {
            Timber.tag("WebView").e(e, "Failed to open WhatsApp: ${e.message}")
        }
    }

    // -- DetailGroupBottomSheet integration --------------------------------------

    private fun openDetailGroupBottomSheet(groupId: Int) {
        if (!isViewReady()) {
            Timber.tag("WebView").d("openDetailGroupBottomSheet: View not attached, ignoring request")
            return
        }

        try {
            val isBmOrRm = viewModel.state.userRole.isBmOrRm
            val bottomSheet = DetailGroupBottomSheet.newInstance(
                isBmOrRm = isBmOrRm,
                groupId = groupId
            )
            bottomSheet.show(childFragmentManager, bottomSheet.tag)
            Timber.tag("WebView").d("Opening DetailGroupBottomSheet for groupId: $groupId (isBmOrRm: $isBmOrRm)")
        } catch (e: Exception) {
            Timber.tag("WebView").e(e, "Failed to open DetailGroupBottomSheet: ${e.message}")
        }
    }

    // -- View setup --------------------------------------------------------------

    override fun setupView() {
        showLoading()

        // Register back press callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        setupRetryButton()
        setupNavigationClick()
        observeViewModel()
        Timber.tag("WebView").d("Initializing WebView for URL: $baseUrl")

        // Track WebView opened event
        eventTracker.trackWebViewOpened()

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            setupWebView()
            viewModel.onEvent(WebViewViewModel.ViewEvent.LoadInitialData)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWebviewJsbridgeBinding = FragmentWebviewJsbridgeBinding.inflate(inflater, container, false)

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        navigationBarController = context as? NavigationBarController
    }

    override fun onDestroyView() {
        // Reset navigation bar visibility before destroying view
        updateNavigationBar(canGoBack = false)

        // Cleanup all WebView instances in the stack
        webViewStack.forEach { webView ->
            webView.stopLoading()
            webView.clearHistory()
            webView.removeAllViews()
            webView.destroy()
            bridges[webView]?.clearCallbacks()
        }
        webViewStack.clear()
        bridges.clear()
        nativeBridge = null

        token = null

        super.onDestroyView()
    }

    override fun onDetach() {
        navigationBarController = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Pause all WebViews in stack
        webViewStack.forEach { it.onPause() }
    }

    override fun onResume() {
        super.onResume()
        // Resume the current (top) WebView in stack
        webViewStack.lastOrNull()?.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            allowFileAccess = false
            allowContentAccess = false
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        if (BuildConfig.debug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        binding.webView.webViewClient = SecureWebViewClient()

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
            }
        }

        // Attach bridge and add base WebView to stack
        attachJsBridge(binding.webView)
        webViewStack.addLast(binding.webView)
    }

    private inner class SecureWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val target = request?.url ?: return false
            if (isBaseOrigin(target.toString())) return false
            try {
                startActivity(Intent(Intent.ACTION_VIEW, target))
            } catch (e: Exception) {
                Timber.tag("WebView").e(e, "Failed to open external link: ${e.message}")
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
            showContent()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
            if (binding.errorView.visibility != View.VISIBLE) hideLoading()
            // Track page loaded successfully
            eventTracker.trackPageLoaded(url ?: "")
            // Update back button visibility when page finishes loading
            updateBackButton()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (request?.isForMainFrame == true) {
                val errorMessage = error?.description?.toString() ?: "Failed to load page"
                showError(errorMessage)
                // Track page error
                eventTracker.trackPageError(request.url.toString(), errorMessage)
            }
        }
    }

    /**
     * Push a new WebView onto the navigation stack with the given URL.
     * The previous top WebView is hidden and paused while the new one is shown.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun pushWebView(url: String) {
        val currentToken = token ?: run {
            Timber.tag("WebView").w("Cannot push WebView: No token available")
            return
        }

        Timber.tag("WebView").d("Pushing new WebView for URL: ${url.substringBefore("?")}")

        // Hide and pause the current top WebView before creating new one
        webViewStack.lastOrNull()?.let {
            it.visibility = View.GONE
            it.onPause()
        }

        // Create new WebView
        val newWebView = WebView(requireContext()).apply {
            layoutParams = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Configure settings for new WebView
        newWebView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            allowFileAccess = false
            allowContentAccess = false
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        // Set WebViewClient and ChromeClient
        newWebView.webViewClient = SecureWebViewClient()
        newWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress is shared across all WebViews
                binding.progressBar.progress = newProgress
            }
        }

        // Attach bridge to new WebView when it belongs to the configured origin
        if (isBaseOrigin(url)) attachJsBridge(newWebView)

        // Add to container and push to stack
        binding.webviewContainer.addView(newWebView)
        webViewStack.addLast(newWebView)

        // Show loading state
        showLoading()

        // Track the pushed WebView navigation
        eventTracker.trackMitraDetailNavigation(url)

        // Load URL with authentication when it belongs to the configured origin
        if (isBaseOrigin(url)) {
            newWebView.loadUrl(url, mapOf("Authorization" to "Bearer $currentToken"))
        } else {
            newWebView.loadUrl(url)
        }

        // Update toolbar back button visibility
        updateBackButton()

        Timber.tag("WebView").d("WebView stack size: ${webViewStack.size}")
    }

    /**
     * Pop the current WebView from the navigation stack and resume the previous one.
     */
    private fun popWebView() {
        // Cannot pop if only base WebView remains
        if (webViewStack.size <= 1) {
            Timber.tag("WebView").d("Cannot pop: Only base WebView in stack")
            return
        }

        // Remove current WebView from stack
        val poppedWebView = webViewStack.removeLast()

        // Cleanup the popped WebView
        bridges[poppedWebView]?.clearCallbacks()
        bridges.remove(poppedWebView)
        binding.webviewContainer.removeView(poppedWebView)
        poppedWebView.stopLoading()
        poppedWebView.clearHistory()
        poppedWebView.removeAllViews()
        poppedWebView.destroy()

        // Resume the now-top WebView
        webViewStack.lastOrNull()?.let { topWebView ->
            topWebView.visibility = View.VISIBLE
            topWebView.onResume()
        }

        // Update nativeBridge reference to new top WebView
        nativeBridge = webViewStack.lastOrNull()?.let { bridges[it] }

        // Update toolbar back button visibility
        updateBackButton()

        Timber.tag("WebView").d("Popped WebView, stack size: ${webViewStack.size}")
    }

    /**
     * Attach the JavaScript bridge to a WebView.
     * Creates a NativeBridge instance and stores it in the bridges map.
     */
    private fun attachJsBridge(webView: WebView) {
        val bridge = NativeBridge(
            webView = webView,
            appVersionCode = 192,
            onTokenRefreshRequested = { onRefreshTokenRequested() },
            toolbarConfigListener = { config -> onToolbarConfigReceived(config) },
            locationListener = { location -> onLocationReceived(location) },
            whatsAppListener = { whatsApp -> onWhatsAppRequested(whatsApp) },
            groupNavigationListener = { group -> onGroupNavigationRequested(group) },
            mitraDetailListener = { detail -> onDetailNavigationRequested(detail) }
        )
        bridges[webView] = bridge
        nativeBridge = bridge
        webView.addJavascriptInterface(bridge, "NativeBridge")
    }

    private fun setupRetryButton() {
        binding.btnRetry.setOnClickListener(::onRetryClicked)
    }

    private fun setupNavigationClick() {
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    companion object {
        fun newInstance(
            url: String?
        ): WebViewFragment = WebViewFragment().apply {
            arguments = Bundle().apply { putString("url", url ?: "") }
        }
    }
}
