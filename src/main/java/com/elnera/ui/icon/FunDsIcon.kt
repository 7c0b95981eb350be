/*
 * Holds drawable resource ids as private read-only fields and exposes four of them through public
 * getters, each id under two names, such as alertIcon and iconResLightProgress for alertIconRes. A
 * caller reads an id from a getter and hands it, with a Resources, to loadDrawable to get the
 * Drawable. Nothing here is mutable, so the object keeps no state beyond the ids fixed at load.
 */
package com.elnera.ui.icon

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.elnera.ui.R

object FunDsIcon {
    /**
     * Ids come from the generated R class of com.elnera.ui and are fixed when the object first loads.
     */
    private val iconResLcA: Int = R.drawable.A

    private val iconResLcC: Int = R.drawable.y
    private val iconResLcD: Int = R.drawable.z
    private val iconResLcE: Int = R.drawable.x
    private val iconResLcF: Int = R.drawable.w
    private val iconResLcG: Int = R.drawable.u
    private val iconResLcH: Int = R.drawable.v
    private val iconResLcI: Int = R.drawable.t

    private val iconResLcJ: Int = R.drawable.L
    private val iconResLcK: Int = R.drawable.J
    private val iconResLcL: Int = R.drawable.K
    private val iconResLcM: Int = R.drawable.I
    private val iconResLcN: Int = R.drawable.E
    private val iconResLcO: Int = R.drawable.C
    private val iconResLcP: Int = R.drawable.D
    private val iconResLcQ: Int = R.drawable.B
    private val iconResLcR: Int = R.drawable.F
    private val iconResLcS: Int = R.drawable.G
    private val iconResLcT: Int = R.drawable.H

    private val iconResLcU: Int = R.drawable.k0
    private val iconResUcJ: Int = R.drawable.g0
    private val iconResUcK: Int = R.drawable.e0
    private val iconResUcL: Int = R.drawable.p0
    private val iconResLcX: Int = R.drawable.j0

    private val iconResLcV: Int = R.drawable.o0
    private val iconResLcY: Int = R.drawable.q0
    private val iconResLcZ: Int = R.drawable.u0
    private val iconResUcA: Int = R.drawable.x0
    private val iconResUcB: Int = R.drawable.w0

    private val iconResLcW: Int = R.drawable.y0
    private val iconResUcC: Int = R.drawable.m0
    private val iconResUcD: Int = R.drawable.n0
    private val iconResUcE: Int = R.drawable.r0
    private val iconResUcF: Int = R.drawable.t0

    private val iconResUcG: Int = R.drawable.i0
    private val iconResUcH: Int = R.drawable.s0
    private val iconResUcI: Int = R.drawable.h0

    private val iconResUcM: Int = R.drawable.d0
    private val iconResUcN: Int = R.drawable.l0
    /**
     * Shared by iconRes and defaultIcon, so changing it changes both.
     */
    private val defaultIconRes: Int = R.drawable.v0
    private val iconResUcP: Int = R.drawable.f0

    private val iconResUcQ: Int = R.drawable.U
    private val iconResUcR:  Int = R.drawable.V
    private val iconResUcS: Int = R.drawable.Y
    private val iconResUcT: Int = R.drawable.P
    private val iconResUcU: Int = R.drawable.T

    private val iconResUcV: Int = R.drawable.b0
    private val iconResUcW: Int = R.drawable.c0
    private val iconResUcX: Int = R.drawable.S
    private val iconResUcY: Int = R.drawable.a0
    private val iconResUcZ: Int = R.drawable.Q

    private val iconResA0: Int  = R.drawable.N
    private val iconResB0: Int  = R.drawable.M
    private val iconResC0: Int  = R.drawable.W
    private val iconResD0:  Int = R.drawable.O
    private val iconResE0: Int  = R.drawable.R
    private val iconResF0: Int  = R.drawable.Z
    private val iconResG0: Int  = R.drawable.X
    /**
     * Shared by alertIcon and iconResLightProgress.
     */
    private val alertIconRes: Int  = R.drawable.B0
    private val iconResI0: Int  = R.drawable.z0
    /**
     * Shared by nextLoanIcon and iconResLightCheckMark.
     */
    private val nextLoanIconRes: Int  = R.drawable.A0
    /**
     * Shared by modalIcon and iconResBurst.
     */
    private val modalIconRes: Int  = R.drawable.o

    /**
     * Custom getter with no backing field; each read returns the stored defaultIconRes.
     */
    val iconRes: Int get() = defaultIconRes

    /**
     * These return the same ids as the label getters below, so either name yields the same
     * drawable.
     */
    val iconResLightProgress: Int get() = alertIconRes
    val iconResLightCheckMark: Int get() = nextLoanIconRes
    val iconResBurst: Int get() = modalIconRes

    /** Label start icons: alert (also DPD labels), next loan, modal, and any other label. */
    val alertIcon: Int get() = alertIconRes
    /**
     * Each label getter reads its private id on every access, and that value never changes after
     * load.
     */
    val nextLoanIcon: Int get() = nextLoanIconRes
    val modalIcon: Int get() = modalIconRes
    val defaultIcon: Int get() = defaultIconRes

    /**
     * Loads the drawable without a theme, so theme attribute references inside it are not
     * resolved; ResourcesCompat throws for an id that names no resource rather than returning
     * null.
     */
    fun loadDrawable(resources: Resources, iconRes: Int): Drawable? =
        ResourcesCompat.getDrawable(resources, iconRes, null)
}
