package com.elnera.uk.domain.usecase
