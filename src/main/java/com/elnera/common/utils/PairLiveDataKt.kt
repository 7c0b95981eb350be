package com.elnera.common.utils
