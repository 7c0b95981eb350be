package com.elnera.superapp.ui.fragmenthome.helper
