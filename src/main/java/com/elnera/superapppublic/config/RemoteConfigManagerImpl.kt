package com.elnera.superapppublic.config
