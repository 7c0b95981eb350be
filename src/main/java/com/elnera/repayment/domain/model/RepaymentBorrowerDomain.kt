package com.elnera.repayment.domain.model

// listReason, listRepresentative and partialRepayment are left at their defaults
fun getEmptyModel() = RepaymentBorrowerDomain(
    idx = 0,
    type = "",
    mainKey = 0L,
    orgId = 0,
    customerId = 0,
    loanAmount = 0,
    loanNum = 0,
    ontime = false,
    outStd = "",
    incremental = 0,
    delegated = false,
    tenor = 0,
    partnerName = "",
    partnerCode = 0,
    businessName = "",
    partnerBank = "",
    partnerBankNumber = "",
    clusterId = 0,
    clusterIsActive = 0,
    dueDate = 0,
    reason = 0,
    sigMobile = "",
    isActive = false,
    createdate = "",
    businessId = 0,
    partnerNameCollect = 0,
    businessNameCollect = 0,
    nikKtp = "",
    installment = 0,
    dueStatus = "",
    branchName = "",
    businessCategoryId = 0,
    partnerInterest = 0,
    customerNumber = "",
    isGagalAngsur = false,
    isPaylater = false,
    isSelected = false,
    labelPinjaman = "",
    listConfig = emptyList()
)

/**
 * Builds the same zero, empty and false values as getEmptyModel, except that delegated and
 * partnerNameCollect come from the arguments. listReason, listRepresentative and partialRepayment
 * are left at their defaults here too. Callers can therefore vary just these two inputs while
 * every other field stays the same, including blank strings and an empty listConfig rather than
 * nulls.
 */
fun mockBorrowerDomainModel(delegated: Boolean, partnerNameCollect: Int) =
    RepaymentBorrowerDomain(
        idx = 0,
        type = "",
        mainKey = 0,
        orgId = 0,
        customerId = 0,
        loanAmount = 0,
        loanNum = 0,
        ontime = false,
        outStd = "",
        incremental = 0,
        delegated = delegated,
        tenor = 0,
        partnerName = "",
        partnerCode = 0,
        businessName = "",
        partnerBank = "",
        partnerBankNumber = "",
        clusterId = 0,
        clusterIsActive = 0,
        dueDate = 0,
        reason = 0,
        sigMobile = "",
        isActive = false,
        createdate = "",
        businessId = 0,
        partnerNameCollect = partnerNameCollect,
        businessNameCollect = 0,
        nikKtp = "",
        installment = 0,
        dueStatus = "",
        branchName = "",
        businessCategoryId = 0,
        partnerInterest = 0,
        customerNumber = "",
        isGagalAngsur = false,
        isPaylater = false,
        isSelected = false,
        labelPinjaman = "",
        listConfig = emptyList()
    )
