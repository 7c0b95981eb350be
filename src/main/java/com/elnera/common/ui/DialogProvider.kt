/*
 * Describes a dialog's content as parcelable values, so a whole description can go into a
 * fragment's argument Bundle and come back out intact. Props gathers the text, icon, alignments,
 * cancelability and an optional highlighted message, and holds exactly one ButtonProps variant for
 * the buttons. createDialogEntry is the single call that turns a Props into a dialog entry.
 */
package com.elnera.common.ui

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnera.common.base.BaseDialogFragment
import com.elnera.common.custom.HighlightedMessage
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
interface DialogProvider {

    @Parcelize
    class Props(
        @DrawableRes val iconRes: Int,
        val title: CharSequence,
        val subtitle: CharSequence,
        val alignment: Alignment = Alignment.LEFT,
        val imageAlignment: Alignment = alignment,
        val cancelable: Boolean = true,
        val buttonProps: ButtonProps,
        val messageProps: MessageProps? = null
    ) : Parcelable

    /**
     * Props.buttonProps takes any of the nested classes. Two has defaults for colors, icons and
     * orientation, while Three requires every value to be given.
     */
    interface  ButtonProps : Parcelable {
        @Parcelize
        class One(
            @StringRes val textRes: Int,
            @ColorRes val colorRes: Int?,
            @DrawableRes val iconRes: Int?
        ): Parcelable, ButtonProps

        @Parcelize
        class Two(
            val positiveText: String,
            val negativeText: String,
            @ColorRes val positiveColorRes: Int? = null,
            @ColorRes val negativeColorRes: Int? = null,
            @DrawableRes val positiveIconRes: Int? = null,
            @DrawableRes val negativeIconRes: Int? = null,
            val orientation: Orientation = Orientation.HORIZONTAL
        ) : Parcelable, ButtonProps

        @Parcelize
        class Three(
            val positiveText: String,
            val negativeText: String,
            @ColorRes val positiveColorRes: Int?,
            @ColorRes val negativeColorRes: Int?,
            @DrawableRes val positiveIconRes: Int?,
            @DrawableRes val negativeIconRes: Int?
        ) : Parcelable, ButtonProps
    }

    @Parcelize
    data class MessageProps(
        val type: HighlightedMessage.MessageType,
        val message: String
    ) : Parcelable

    enum class Alignment {
        LEFT,
        CENTER,
        RIGHT
    }

    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }

    fun createDialogEntry(props: Props): BaseDialogFragment.DialogEntry

    companion object
}
