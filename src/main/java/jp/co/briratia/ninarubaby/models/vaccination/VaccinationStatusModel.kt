/*
 * Stores and queries vaccination status rows in the default Realm, where one row stands for one
 * dose and is identified by childId, vaccineDetailId and numberOfVaccination together. Each write
 * method opens the default Realm, runs its own transaction and closes the instance. The setters
 * look a row up with findVaccinationStatusByIds and, where needed, add one with
 * createVaccinationStatus, both inside the transaction the caller has already begun. The change
 * methods keep a row while it has a date or is marked vaccinated, and delete it once neither
 * holds. The find methods return live results from an instance they leave open.
 */
package jp.co.briratia.ninarubaby.models.vaccination

import io.realm.Realm
import io.realm.RealmResults
import java.util.Date
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntityForTransfer

class VaccinationStatusModel {

  /**
   * Copies the fields of the given entity into a new managed object rather than adding the entity
   * itself, and does not look for a row that already has the same ids.
   */
  fun create(entity: VaccinationStatusEntity) {
    val realm = Realm.getDefaultInstance()

    realm.beginTransaction()
    val newVaccinationStatus = realm.createObject(VaccinationStatusEntity::class.java)
    newVaccinationStatus.childId = entity.childId
    newVaccinationStatus.vaccinationDate = entity.vaccinationDate
    newVaccinationStatus.vaccineDetailId = entity.vaccineDetailId
    newVaccinationStatus.numberOfVaccination = entity.numberOfVaccination
    newVaccinationStatus.isVaccinated = entity.isVaccinated
    realm.commitTransaction()
    realm.close()
  }

  /**
   * 予防接種の実施状態を復元する
   *
   * @param entity 予防接種の実施状態
   */
  fun restore(entity: VaccinationStatusEntityForTransfer) {
    // Same copy as create, except that the date arrives as a string of epoch milliseconds, for
    // example "1500000000000" becomes Date(1500000000000L).
    val realm = Realm.getDefaultInstance()
    realm.beginTransaction()

    val newVaccinationStatus = realm.createObject(VaccinationStatusEntity::class.java)
    newVaccinationStatus.childId = entity.childId
    newVaccinationStatus.vaccineDetailId = entity.vaccineDetailId
    newVaccinationStatus.numberOfVaccination = entity.numberOfVaccination
    newVaccinationStatus.isVaccinated = entity.isVaccinated

    // "0" は実施日が未入力であることを表す
    if (entity.vaccinationDate != "0") {
      newVaccinationStatus.vaccinationDate = Date(entity.vaccinationDate.toLong())
    }

    realm.commitTransaction()
    realm.close()
  }

  /**
   * Removes the rows of every child, not just one.
   */
  fun deleteAll() {
    val realm = Realm.getDefaultInstance()

    realm.beginTransaction()
    realm.where(VaccinationStatusEntity::class.java).findAll().deleteAllFromRealm()
    realm.commitTransaction()
    realm.close()
  }

  /**
   * 予防接種の実施履歴を削除する(子どもの削除が行われた時)
   *
   * @param childId Int:
   */
  fun deleteVaccinationStatusByChildId(childId: Int) {

    val realm = Realm.getDefaultInstance()
    // The query runs before the transaction begins, but RealmResults stay live, so the deletion
    // inside executeTransaction still removes every matching row.
    val vaccinationStatusList: RealmResults<VaccinationStatusEntity> =
      realm.where(VaccinationStatusEntity::class.java)
        .equalTo("childId", childId)
        .findAll()
    realm.executeTransaction {
      vaccinationStatusList.deleteAllFromRealm()
    }
    realm.close()
  }

  /**
   * 全子供の予防接種の実施状態を取得する
   *
   * @return List<VaccinationStatusEntity>: 全子どもの予防接種の実施状態データ一覧
   */
  fun findVaccinationStatusOfAllChildren(): List<VaccinationStatusEntity> {
    // The instance opened here is never closed, so the returned results stay live and reflect
    // later writes.
    return Realm.getDefaultInstance().where(VaccinationStatusEntity::class.java)
      .findAll()
  }

  /**
   * 予防接種の詳細IDで絞って予防接種実施状態を取得
   *
   * @param childId Int: 子どものID
   * @return VaccinationStatusEntity?: 予防接種実施状態
   */
  fun findVaccinationStatusByIds(
    childId: Int, vaccineDetailId: Int, numberOfVaccination: Int
  ): VaccinationStatusEntity? {
    // The three ids together pick out one dose; findFirst gives null when no row matches.
    return Realm.getDefaultInstance().where(VaccinationStatusEntity::class.java)
      .equalTo("childId", childId)
      .equalTo("vaccineDetailId", vaccineDetailId)
      .equalTo("numberOfVaccination", numberOfVaccination)
      .findFirst()
  }

  /**
   * 予防接種実施状態の一覧を取得
   *
   * @param childId Int: 子どものID
   * @return List<VaccinationStatusEntity>: 予防接種実施一覧
   */
  fun findVaccinationStatusListByChildId(childId: Int): List<VaccinationStatusEntity> {
    return Realm.getDefaultInstance().where(VaccinationStatusEntity::class.java)
      .equalTo("childId", childId)
      .findAll()
  }

  /**
   * 予防接種の実施日を入力された実施状態一覧を取得
   *
   * @param childId Int: 子どものID
   * @return List<VaccinationStatusEntity>: 予防接種の実施日を入力された実施状態一覧
   */
  fun findVaccinationDateEnteredStatus(childId: Int): List<VaccinationStatusEntity> {
    // Matches rows with any date entered, whether or not they are marked vaccinated.
    return Realm.getDefaultInstance().where(VaccinationStatusEntity::class.java)
      .equalTo("childId", childId)
      .isNotNull("vaccinationDate")
      .findAll()
  }

  /**
   * 引数の日付より後に接種した、接種実施状態一覧を抽出して返す
   *
   * @param day Date: 基準となる日付
   * @param childId Int: 子どものID
   * @return List<VaccinationStatusEntity>: 引数の日付より後に接種した一覧
   */
  fun findStatusWhichVaccinationDateAfter(
    day: Date, childId: Int
  ): List<VaccinationStatusEntity> {
    // greaterThan is strict, so a row dated exactly on day is left out.
    return Realm.getDefaultInstance().where(VaccinationStatusEntity::class.java)
      .equalTo("childId", childId)
      .isNotNull("vaccinationDate")
      .greaterThan("vaccinationDate", day)
      .findAll()
  }

  /**
   * 引数の日付より後に未接種の状態で登録されている、接種実施状態一覧を抽出して返す
   *
   * @param day Date: 基準となる日付
   * @param childId Int: 子どものID
   * @return List<VaccinationStatusEntity>: 引数の日付より後の未接種の状態
   */
  fun findUnvaccinatedStatusAfter(
    day: Date, childId: Int
  ): List<VaccinationStatusEntity> {
    // Picks rows that have a date after day but are not yet marked done, i.e. planned doses.
    return Realm.getDefaultInstance().where(VaccinationStatusEntity::class.java)
      .equalTo("childId", childId)
      .equalTo("isVaccinated", false)
      .greaterThan("vaccinationDate", day)
      .findAll()
  }

  /**
   * 予防接種の実施状態を実施済みにする
   *
   * @param childId Int:
   * @param vaccineDetailId Int:
   * @param numberOfVaccination Int:
   */
  fun setVaccinated(childId: Int, vaccineDetailId: Int, numberOfVaccination: Int) {
    val realm = Realm.getDefaultInstance()

    // The transaction has to be open before the lookup, because createVaccinationStatus calls
    // createObject, which only works inside a write transaction on this thread's Realm.
    realm.beginTransaction()
    val vaccinationStatus = this.findVaccinationStatusByIds(
      childId, vaccineDetailId, numberOfVaccination
    ) ?: this.createVaccinationStatus(childId, vaccineDetailId, numberOfVaccination)

    // A row created just above has a null date, so it is recorded as done without a date.
    vaccinationStatus.isVaccinated = true
    realm.commitTransaction()
    realm.close()
  }

  /**
   * 予防接種の実施状態を未実施に変更する
   *
   * @param childId Int:
   * @param vaccineDetailId Int:
   * @param numberOfVaccination Int:
   */
  fun setUnvaccinated(childId: Int, vaccineDetailId: Int, numberOfVaccination: Int) {
    val realm = Realm.getDefaultInstance()
    realm.beginTransaction()

    // When no row exists there is nothing to change, and the empty transaction is simply
    // committed.
    val vaccinationStatus = this.findVaccinationStatusByIds(
      childId, vaccineDetailId, numberOfVaccination
    )

    if (vaccinationStatus != null) {
      // 日付が入っていれば未実施に、入っていなければ削除
      if (vaccinationStatus.vaccinationDate == null) {
        vaccinationStatus.deleteFromRealm()
      } else {
        vaccinationStatus.isVaccinated = false
      }
    }
    realm.commitTransaction()
    realm.close()
  }

  /**
   * 予防接種の実施日を更新する
   *
   * @param childId Int:
   * @param vaccineDetailId Int:
   * @param numberOfVaccination Int:
   * @param vaccinationDate Date:
   */
  fun updateVaccinationDate(
    childId: Int, vaccineDetailId: Int, numberOfVaccination: Int, vaccinationDate: Date
  ) {
    val realm = Realm.getDefaultInstance()

    realm.beginTransaction()
    // A missing row is created unvaccinated and then given this date, which makes it a planned
    // dose.
    val vaccinationStatus = this.findVaccinationStatusByIds(
      childId, vaccineDetailId, numberOfVaccination
    ) ?: this.createVaccinationStatus(childId, vaccineDetailId, numberOfVaccination)
    vaccinationStatus.vaccinationDate = vaccinationDate
    realm.commitTransaction()
    realm.close()
  }

  /**
   * 予防接種の実施日を削除する
   *
   * @param childId Int:
   * @param vaccineDetailId Int:
   * @param numberOfVaccination Int:
   */
  fun deleteVaccinationDate(childId: Int, vaccineDetailId: Int, numberOfVaccination: Int) {
    val realm = Realm.getDefaultInstance()

    realm.beginTransaction()
    val vaccinationStatus = this.findVaccinationStatusByIds(
      childId, vaccineDetailId, numberOfVaccination
    )
    // Mirrors setUnvaccinated: a vaccinated row keeps existing without a date, while an
    // unvaccinated row would have neither a date nor a done mark, so it is deleted.
    if (vaccinationStatus != null) {
      if (vaccinationStatus.isVaccinated) {
        vaccinationStatus.vaccinationDate = null
      } else {
        vaccinationStatus.deleteFromRealm()
      }
    }
    realm.commitTransaction()
    realm.close()
  }

  /**
   * 予防接種の実施状態を作成
   *
   * @param childId Int: 子どものID
   * @param vaccineDetailId Int: 予防接種の詳細ID
   * @param numberOfVaccination Int: 予防接種の回目
   * @return VaccinationStatusEntity: 新規作成された予防接種の実施状態
   */
  private fun createVaccinationStatus(
    childId: Int, vaccineDetailId: Int, numberOfVaccination: Int
  ): VaccinationStatusEntity {
    // Does not begin, commit or close anything; it relies on the caller's open transaction. The
    // new row starts with no date and isVaccinated false.
    val realm = Realm.getDefaultInstance()

    val vaccinationStatus = realm.createObject(VaccinationStatusEntity::class.java)
    vaccinationStatus.childId = childId
    vaccinationStatus.vaccinationDate = null
    vaccinationStatus.vaccineDetailId = vaccineDetailId
    vaccinationStatus.numberOfVaccination = numberOfVaccination
    vaccinationStatus.isVaccinated = false

    return vaccinationStatus
  }
}
