package jp.co.briratia.ninarubaby.entities.vaccination

import java.util.Date

import jp.co.briratia.ninarubaby.enums.VaccineType

// ワクチン単体を保持するEntity
open class VaccineDetailMasterEntity (
        var vaccineId: Int = 0,
        var vaccineDetailId: Int = 0,
        var vaccineName: String = "",
        var publishDate:Date = Date(),
        var endDate:Date = Date(),
        var isOptional: Boolean = true, // 任意の予防接種か否か
        var totalNumberOfVaccination: Int = 0, // ワクチンの必要回数
        var vaccineType: VaccineType = VaccineType.RAW,
        var vaccinationArticleId: String = ""
)
