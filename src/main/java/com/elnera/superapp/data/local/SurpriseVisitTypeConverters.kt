/*
 * Declares SurpriseVisitTypeConverters as a class with no body or members.
 */
package com.elnera.superapp.data.local

class SurpriseVisitTypeConverters
