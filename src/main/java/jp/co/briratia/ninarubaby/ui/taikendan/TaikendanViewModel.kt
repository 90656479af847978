/*
 * Empty view model type that both taikendan activities get through injection.
 */
package jp.co.briratia.ninarubaby.ui.taikendan

import jp.co.briratia.ninarubaby.AppViewModel

class TaikendanViewModel : AppViewModel()
