/*
 * Bundles three filter option lists, for bp, branch and area, and offers two ready-made instances:
 * sample options or default entries.
 */
package com.elnera.superapppublic.domain.model

data class MenuMitraFilter(
    val bpList: List<OptionFilter>,
    val branchList: List<OptionFilter>,
    val areaList: List<OptionFilter>
) {
    companion object {
        /**
         * Built once when the companion initialises and shared by all readers, whereas default()
         * creates fresh lists on every call.
         */
        val dummy =
            MenuMitraFilter(OptionFilter.bpDummies(), OptionFilter.branchDummies(), OptionFilter.areaDummies())

        fun default(): MenuMitraFilter {
            return MenuMitraFilter(
                OptionFilter.listDefaultItem(),
                OptionFilter.listDefaultItem(),
                OptionFilter.listDefaultItem()
            )
        }
    }
}
