package com.elnera.analytics.helper
