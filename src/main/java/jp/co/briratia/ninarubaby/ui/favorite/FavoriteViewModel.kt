/*
 * Declares an empty view model for favorites, extending AppViewModel.
 */
package jp.co.briratia.ninarubaby.ui.favorite

import jp.co.briratia.ninarubaby.AppViewModel

class FavoriteViewModel: AppViewModel() {
}
