/*
 * Empty view-model injected into TimelineActivity, with all behavior from AppViewModel.
 */
package jp.co.briratia.ninarubaby.ui.timeline

import jp.co.briratia.ninarubaby.AppViewModel

class TimelineViewModel() : AppViewModel() {
}
