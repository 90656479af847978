/*
 * Search screen view model that adds nothing to AppViewModel.
 */
package jp.co.briratia.ninarubaby.ui.search

import jp.co.briratia.ninarubaby.AppViewModel

class SearchViewModel : AppViewModel() {
}
