package jp.co.briratia.ninarubaby.entities.vaccination

// 予防接種の回数について保持するEntity
open class NumberOfVaccinationMasterEntity (
        var detailId: Int = 0,
        var numberOfVaccination: Int = 0,
        var period: Int = 0, // 何週間おきに予防接種を行うか
        var startYear: Int = 0,
        var startMonth: Int = 0,
        var startDay: Int = 0
)
