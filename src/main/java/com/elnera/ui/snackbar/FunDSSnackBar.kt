/*
 * Shows styled snackbars pinned to the top of a view, one at a time, tied to a lifecycle owner.
 * show either displays a message at once or queues it when one is visible; the current snackbar's
 * dismiss callback then pulls the next message, so the queue drains in order. Before each display,
 * the host Activity must not be finishing or destroyed, and a Fragment owner must still be added
 * and not destroyed. On destroy, the instance dismisses the visible snackbar and clears the queue.
 */
package com.elnera.ui.snackbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.elnera.ui.data.enum_.FunDSSnackBarType
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Lifecycle-aware snackbar manager.
 *
 * Prevents stale snackbars by checking lifecycle state before showing.
 * Dismisses the current snackbar and drops queued messages on destroy.
 *
 * Create via [create] factory method.
 */
class FunDSSnackBar private constructor(
    view: View,
    private val owner: LifecycleOwner,
) : DefaultLifecycleObserver {

    /**
     * Non-null only while a snackbar shown by this instance counts as active; show uses it to
     * choose between showing at once and queueing.
     */
    private var currentSnackbar: Snackbar? = null
    private val pendingMessages = LinkedList<SnackbarMessage>()

    private val isOwnerAlive: Boolean
        get() {
            // Owners that are not Fragments always count as alive; only isContextAlive guards
            // them.
            if (owner !is Fragment) return true

            return when {
                !owner.isAdded -> false
                owner.activity == null -> false
                owner.lifecycle.currentState == Lifecycle.State.DESTROYED -> false
                else -> true
            }
        }

    private data class SnackbarMessage(
        val text: String,
        val type: FunDSSnackBarType,
        val actionLabel: String?,
        val onActionClick: (() -> Unit)?,
        val duration: Int,
        val onDismissed: (() -> Unit)?,
    )

    init {
        owner.lifecycle.addObserver(this)
    }

    companion object {
        /**
         * Factory method for creating a FunDSSnackBar.
         */
        fun create(
            view: View,
            owner: LifecycleOwner,
        ): FunDSSnackBar = FunDSSnackBar(view, owner)

        private fun onActionClicked(message: SnackbarMessage, view: View) {
            message.onActionClick?.invoke()
        }

        /**
         * Applies the top system bar inset as the snackbar's top margin.
         */
        private fun applyTopInset(
            v: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // Only the top inset is applied. If the params are not FrameLayout params, no margin
            // is set, but a layout is still requested.
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (v.layoutParams as? FrameLayout.LayoutParams)?.topMargin = systemBars.top
            v.requestLayout()
            return WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. A context that never reaches an
     * Activity, such as an application context, counts as dead, so nothing is shown.
     */
    private fun isContextAlive(context: Context): Boolean {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return !ctx.isFinishing && !ctx.isDestroyed
            }
            ctx = ctx.baseContext
        }
        return false
    }

    private fun showSnackbar(view: View, message: SnackbarMessage) {
        // Both checks return without touching the queue, so a message polled by showNextMessage is
        // lost here.
        if (!isContextAlive(view.context)) return
        if (!isOwnerAlive) return

        dismissCurrent()

        val snackbar = Snackbar.make(view, message.text, message.duration).apply {
            setBackgroundTint(ContextCompat.getColor(view.context, message.type.backgroundColor))
            setTextColor(ContextCompat.getColor(view.context, message.type.contentColor))

            // The action button appears only when both a label and a click callback are given.
            message.actionLabel?.let { label ->
                message.onActionClick?.let { click ->
                    setAction(label) { onActionClicked(message, it) }
                    setActionTextColor(
                        ContextCompat.getColor(
                            view.context,
                            message.type.contentColor
                        )
                    )
                }
            }
        }

        val snackView = snackbar.view
        // Top gravity moves the snackbar from its default bottom position to the top of its
        // parent.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.TOP
        }
        snackView.layoutParams = params
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)


        ViewCompat.setOnApplyWindowInsetsListener(
            snackView
        ) { v, insets -> applyTopInset(v, insets) }

        // For example, a type named ERROR with text "Saved" is announced as "ERROR: Saved".
        snackView.contentDescription = "${message.type.name}: ${message.text}"

        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Suppose snackbar A is replaced through dismissCurrent and B becomes current. A's
                // later onDismissed then sees currentSnackbar == B, so it leaves B in place and
                // does not pull the queue. Only the current snackbar's dismissal clears the field
                // and advances.
                val superseded = currentSnackbar != null && currentSnackbar !== transientBottomBar
                if (!superseded) currentSnackbar = null
                // The message's own callback runs even when it was superseded.
                message.onDismissed?.invoke()
                if (!superseded) showNextMessage()
            }
        })

        snackbar.show()
        currentSnackbar = snackbar
    }

    private fun showNextMessage() {
        // An empty queue or a collected view ends the chain.
        val next = pendingMessages.poll() ?: return
        val view = viewRef.get() ?: return
        showSnackbar(view, next)
    }

    /**
     * Held weakly so this manager does not keep the view alive; once it is cleared, show and
     * showNextMessage return without showing.
     */
    private var viewRef = WeakReference<View?>(view)

    /**
     * onCreate through onStop only forward to the defaults; only onDestroy acts.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The dismiss callback that arrives later finds the field null and an empty queue, so
        // nothing more is shown.
        dismissCurrent()
        pendingMessages.clear()
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    /**
     * Show a snackbar message.
     *
     * Messages are enqueued and shown one at a time.
     * If the view is no longer alive, the message is silently dropped.
     *
     * @param text Message content
     * @param type Visual style
     * @param actionLabel Optional action button text
     * @param onActionClick Callback when action button is clicked
     * @param duration One of [Snackbar.LENGTH_SHORT], [Snackbar.LENGTH_LONG],
     *                 or [Snackbar.LENGTH_INDEFINITE]
     * @param onDismissed Callback when snackbar is dismissed
     */
    fun show(
        text: String,
        type: FunDSSnackBarType,
        actionLabel: String? = null,
        onActionClick: (() -> Unit)? = null,
        duration: Int = Snackbar.LENGTH_LONG,
        onDismissed: (() -> Unit)? = null,
    ) {
        // With no live view, the message is dropped rather than queued.
        val view = viewRef.get() ?: return
        val message = SnackbarMessage(text, type, actionLabel, onActionClick, duration, onDismissed)

        // From show, a visible snackbar is never replaced; new messages wait in FIFO order.
        if (currentSnackbar == null) {
            showSnackbar(view, message)
        } else {
            pendingMessages.offer(message)
        }
    }

    /**
     * Dismiss current snackbar immediately.
     */
    fun dismissCurrent() {
        // The field is cleared at once, so a following show displays immediately. This snackbar's
        // dismiss callback, arriving later, then counts it as superseded if another is current.
        currentSnackbar?.dismiss()
        currentSnackbar = null
    }
}
