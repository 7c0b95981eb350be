/*
 * Document is a Room entity that stores one document task per row, with its loan, assignee,
 * status, expiry, location-check and upload fields. Nearly every field is nullable and defaults to
 * null, so a row can be built from taskId alone and filled in later. The companion offers a sample
 * instance and an extension that maps a Document onto the shared TaskView model. That mapping
 * always uses type DOCUMENT_INSURANCE and target LOAN, and it leaves the start and end times
 * empty.
 */
package com.elnera.document.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.domain.model.TaskView

/**
 * Room names the table after the class, because no tableName is given. taskId is the only primary
 * key, so two rows can never share a taskId.
 */
@Entity
data class Document(
    @PrimaryKey var taskId:Int,
    var loanId:Int?=null,
    var assigneeId:Int?=null,
    var workingStatus:TaskStatus?=null,
    var expiryDateTime:String?=null,
    var plafond:String?=null,
    var name:String?=null,
    var address:String?=null,
    var majelisName:String?=null,
    var url:String?=null,
    var actualDateTime:String?=null,
    var isLocationMatched:Boolean?=null,
    var actualLocation: LocationData?=null,
    var scheduledLocation: LocationData?=null,
    var isMandatoryFieldFilled:Boolean?=null,
    var isFileUploaded:Boolean?=null,
    var updatedAt:String?=null,
    val borrowerJobAddress: String?=null,
    val borrowerJobAddressGeotagging: LocationData?=null,

){
    /**
     * The companion's members must be reached through Document's companion. For the toTaskView
     * extension, this means it must be imported or in scope before a caller can use it.
     */
    companion object{
        /**
         * Being a getter, dummy builds a new Document on every access. Changing one sample's var
         * fields therefore never affects the next one, and plafond stays a numeric string, as in
         * the real fields.
         */
        val dummy:Document
            get() = Document(
                taskId = 1,
                loanId = 1,
                assigneeId = 1,
                workingStatus = TaskStatus.PENDING,
                expiryDateTime = "expiryDateTime",
                plafond = "10000000",
                name = "name",
                address = "address",
                majelisName = "majelisName",
                url = "url",
                actualDateTime = "actualDateTime",
                isLocationMatched = true,
                actualLocation = LocationData.getDummy(),
                scheduledLocation = LocationData.getDummy(),
                isMandatoryFieldFilled = true,
                isFileUploaded = true,
                updatedAt = "updatedAt",
                borrowerJobAddress = "borrowerJobAddress",
                borrowerJobAddressGeotagging = LocationData.getDummy())

        /**
         * Declared inside the companion, so callers need the companion in scope. A null
         * workingStatus becomes PENDING and a null name becomes an empty title.
         */
        fun Document.toTaskView() = TaskView(
            taskId = taskId,
            type = TaskType.DOCUMENT_INSURANCE,
            startDateTime = "",
            endDateTime = "",
            title = this.name.orEmpty(),
            status = this.workingStatus ?: TaskStatus.PENDING,
            majelisName = this.majelisName,
            targetType = TargetType.LOAN,
            expiryDateTime = this.expiryDateTime,
        )
    }
}
