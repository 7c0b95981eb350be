/*
 * Holds one nullable version string per downloadable content item, each with a default, and its
 * companion turns such a version into a relative slash-separated path. Each path builder joins a
 * base directory, an html or json layer, category subdirectories and a file name made by filling a
 * pattern's %s slots through buildFileName. Nothing is stored or mutated: every companion function
 * builds its string from its arguments and constants alone, so calls need no order. The fields are
 * String? while the builders take String, so a caller must resolve null before building a path.
 */
package com.elnera.common.data.local.model

/**
 * Defaults apply only when an argument is omitted; passing null explicitly stores null rather than
 * the default version.
 */
data class CsrVersionsConfig(
    val faq: String? = "1.0.0",
    val tips: String? = "1.0.0",
    val aplusApplication: String? = "1.0.0",
    val aplusPpob: String? = "1.0.0",
    val aplusLainnya: String? = "1.0.0",
    val aplusHelp: String? = "1.0.0",
    val disbursementTnCTemplate: String? = "1.1.0",
    val cashlessDisbursementTnCTemplate: String? = "1.1.2",
    val cashlessAWFDisbursementTnCTemplate: String? = "1.0.1",
    val ukFormGL: String? = "5.5.10",
    val aplusForm: String? = "1.1.0",
    val monusForm: String? = "1.0.0",
    val location: String? = "1.1.3",
    @Deprecated("Deprecated")
    val multibank: String? = "1.0.3",
) {
    companion object {
        // Base Directory
        const val BASE_CSR_PATH = "csr"
        /**
         * Used by buildUkFormPath, whose paths skip the html or json layer that every csr path
         * has.
         */
        const val BASE_UK_PATH= "uk"
        /**
         * Values are byte counts held as Long: this one is 1 * 1024 * 1024 = 1,048,576.
         */
        const val DEFAULT_BUFFER_SIZE = 1L * 1024L * 1024L // 1MB
        const val FORM_BUFFER_SIZE = 3L * 1024L * 1024L // 3MB
        const val LOCATION_BUFFER_SIZE = 10L * 1024L * 1024L // 10MB

        // Directory
        const val FAQ_DIR = "faq"
        const val TIPS_DIR = "tips"
        const val FORM_DIR = "form"
        const val APLUS_FORM_DIR = "aplus"
        const val HELP_DIR = "help"
        const val HTML_DIR = "html"
        const val JSON_DIR = "json"
        const val APPLICATION_DIR = "application"
        const val PAYMENT_DIR = "payment"
        /**
         * Same value as APLUS_FORM_DIR; buildAplusFormPath and buildAplusHelpPath both use this
         * one.
         */
        const val APLUS_DIR = "aplus"
        const val LOCATION_DIR = "location"
        const val TERMS_DIR = "terms"
        const val CASHLESS_DIR = "cashless"
        const val AWF_DIR = "awf"
        const val MULTIFINANCE_DIR = "multifinance"
        const val BANK_DIR = "bank"
        const val MONUS_DIR = "monus"
        const val JSON_EXT = "json"
        const val HTML_EXT = "html"


        // File Patterns
        const val FAQ_PATTERN = "faq-%s.html"
        const val TIPS_PATTERN = "tips-%s.html"
        const val TNC_PATTERN = "terms_and_condition-%s.html"
        const val CASHLESS_TNC_PATTERN = "cashless_terms_and_condition-%s.html"
        const val FAQ_HELP_PATTERN = "faq_help-%s.html"
        const val TIPS_HELP_PATTERN = "tips_help-%s.html"
        /**
         * Takes two arguments, location name then version, so "city" and "1.1.3" give
         * location_city-1.1.3.json.
         */
        const val LOCATION_PATTERN = "location_%s-%s.json"
        const val BANKS_PATTERN = "banks-%s.json"
        const val PAPA_BANKS_PATTERN = "papa-banks-%s.json"
        const val APPLICATION_PATTERN = "application-%s.html"
        const val APLUS_FORM_PATTERN = "form-aplus-%s.json"
        /**
         * This pattern and AWF_PATTERN add only the extension, so the argument becomes the whole
         * file stem.
         */
        const val MULTIFINANCE_PATTERN = "%s.html"
        const val AWF_PATTERN = "%s.html"
        const val LAINNYA_PATTERN = "lainnya-%s.html"
        const val APLUS_HELP_PATTERN = "aplus-help-%s.html"
        const val PPOB_PATTERN = "ppob-%s.html"
        const val MONUS_FORM_PATTERN = "form-monus-%s.json"
        const val UK_FORM_PATTERN = "form-%s.json"


        /**
         * Membuat file name dengan pattern
         */
        fun buildFileName(pattern: String, vararg args: String): String {
            // Arguments fill the %s slots in order; extra arguments are ignored, and too few throw
            // MissingFormatArgumentException. For example, FAQ_PATTERN with "1.0.0" gives
            // faq-1.0.0.html.
            return String.format(pattern, *args)
        }

        /**
         * Membuat path dengan separator /
         */
        fun buildPath(vararg components: String): String {
            // Components are joined as given, with no leading slash and no cleanup, so an empty
            // component yields a double slash.
            return components.joinToString("/")
        }

        /**
         * Membuat path untuk FAQ dengan versi
         */
        fun buildFaqPath(version: String): String {
            // Version "1.0.0" gives csr/html/help/faq/faq-1.0.0.html.
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                HELP_DIR,
                FAQ_DIR,
                buildFileName(FAQ_PATTERN, version)
            )
        }

        /**
         * Version "1.1.0" gives csr/html/terms/terms_and_condition-1.1.0.html, directly under
         * terms, unlike the cashless variant.
         */
        fun buildDisbursementTnCPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                TERMS_DIR,
                buildFileName(TNC_PATTERN, version)
            )
        }

        fun buildAplusAppPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                APPLICATION_DIR,
                buildFileName(APPLICATION_PATTERN, version)
            )
        }

        fun buildAplusPpobPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                PAYMENT_DIR,
                buildFileName(PPOB_PATTERN, version)
            )
        }

        /**
         * Shares the application directory with buildAplusAppPath; only the lainnya- file prefix
         * tells the two apart.
         */
        fun buildAplusOtherPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                APPLICATION_DIR,
                buildFileName(LAINNYA_PATTERN, version)
            )
        }

        fun buildAplusFormPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                JSON_DIR,
                FORM_DIR,
                APLUS_DIR,
                buildFileName(APLUS_FORM_PATTERN, version)
            )
        }

        fun buildMonusFormPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                JSON_DIR,
                FORM_DIR,
                MONUS_DIR,
                buildFileName(MONUS_FORM_PATTERN, version)
            )
        }

        /**
         * Version "5.5.10" gives uk/form-5.5.10.json.
         */
        fun buildUkFormPath(version: String): String {
            return buildPath(
                BASE_UK_PATH,
                buildFileName(UK_FORM_PATTERN, version)
            )
        }

        /**
         * Membuat path untuk FAQ Help dengan versi
         */
        fun buildFaqHelpPath(version: String): String {
            // Same directory as buildFaqPath; only the faq_help- prefix differs.
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                HELP_DIR,
                FAQ_DIR,
                buildFileName(FAQ_HELP_PATTERN, version)
            )
        }

        /**
         * Membuat path untuk Tips dengan versi
         */
        fun buildTipsPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                HELP_DIR,
                TIPS_DIR,
                buildFileName(TIPS_PATTERN, version)
            )
        }

        fun buildCashlessDisbursementTnCPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                TERMS_DIR,
                CASHLESS_DIR,
                buildFileName(CASHLESS_TNC_PATTERN, version)
            )
        }

        /**
         * Takes a name rather than a version, so name "x" gives
         * csr/html/terms/multifinance/x.html.
         */
        fun buildAwfCashlessDisbPath(name: String): String {
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                TERMS_DIR,
                MULTIFINANCE_DIR,
                buildFileName(MULTIFINANCE_PATTERN, name)
            )
        }

        /**
         * With AWF_PATTERN the version alone names the file, so "1.0.1" gives
         * csr/html/terms/awf/1.0.1.html.
         */
        fun buildAwfCashlessAkadPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                TERMS_DIR,
                AWF_DIR,
                buildFileName(AWF_PATTERN, version)
            )
        }

        fun buildAplusHelpPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                HELP_DIR,
                APLUS_DIR,
                buildFileName(APLUS_HELP_PATTERN, version)
            )
        }


        /**
         * Membuat path untuk Tips Help dengan versi
         */
        fun buildTipsHelpPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                HTML_DIR,
                HELP_DIR,
                TIPS_DIR,
                buildFileName(TIPS_HELP_PATTERN, version)
            )
        }

        /**
         * Membuat path untuk Banks MultiBank dengan versi
         */
        fun buildMultiBankPath(version: String): String {
            // Shares csr/json/bank with buildPapaBankPath; the two differ only by the papa-
            // prefix.
            return buildPath(
                BASE_CSR_PATH,
                JSON_DIR,
                BANK_DIR,
                buildFileName(BANKS_PATTERN, version)
            )
        }

        /**
         * Membuat path untuk Banks Papa dengan versi
         */
        fun buildPapaBankPath(version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                JSON_DIR,
                BANK_DIR,
                buildFileName(PAPA_BANKS_PATTERN, version)
            )
        }

        /**
         * locationName is used twice, as a subdirectory and inside the file name, so "city" with
         * "1.1.3" gives csr/json/location/city/location_city-1.1.3.json.
         */
        fun buildLocationPath(locationName: String, version: String): String {
            return buildPath(
                BASE_CSR_PATH,
                JSON_DIR,
                LOCATION_DIR,
                locationName,
                buildFileName(LOCATION_PATTERN, locationName, version)
            )
        }


    }

}
