/*
 * Holds the payload of one sync call. It carries lists of groups, borrowers, loans, tasks, agents,
 * survey update entries, survey ids and LOA data, plus a single miscellaneous record, a branch and
 * a feature flag. Every property is nullable and defaults to null, so a key missing from the JSON
 * leaves its field null. Readers must check each field before use.
 */
package com.elnera.superapp.data.remote.response

import com.elnera.superapp.data.local.branch.Branch
import com.elnera.superapp.data.local.entity.Agent
import com.elnera.superapp.data.local.entity.LoaData
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.data.local.entity.Loan
import com.elnera.superapppublic.data.local.entity.Miscellaneous
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.remote.model.response.CustomerSyncResponse
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SyncResponse(
    var groups: List<Group>? = null,
    var borrowers: List<CustomerSyncResponse>? = null,
    var loans: List<Loan>? = null,
    var tasks: List<Task>? = null,
    var agents: List<Agent>? = null,
    var surveys: List<SurveyLastUpdate>? = null,
    var miscellaneous: Miscellaneous? = null,
    var branch: Branch? = null,
    var surveyIds: List<Int>? = null,
    var loaData: List<LoaData>? = null,
    @SerializedName("featureFlag")
    var featureFlag: FeatureFlag? = null
) {
    companion object {
        /**
         * This is a getter, so each read builds a new instance. Borrowers, surveys and surveyIds
         * are empty lists and featureFlag is null. The other fields come from each entity's own
         * dummies and from Branch.getDefault().
         */
        val dummy: SyncResponse
            get() = SyncResponse(
                    groups = Group.dummies,
                    borrowers = listOf(),
                    loans = Loan.dummies,
                    tasks = Task.dummies,
                    agents = Agent.dummies,
                    surveys = listOf(),
                    miscellaneous = Miscellaneous.dummy,
                    branch = Branch.getDefault(),
                    surveyIds = listOf(),
                    loaData = LoaData.dummies,
                    featureFlag = null
            )
    }
}
