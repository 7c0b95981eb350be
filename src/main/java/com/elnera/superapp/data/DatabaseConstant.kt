package com.elnera.superapp.data
