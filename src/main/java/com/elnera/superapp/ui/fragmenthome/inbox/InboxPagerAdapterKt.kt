package com.elnera.superapp.ui.fragmenthome.inbox
