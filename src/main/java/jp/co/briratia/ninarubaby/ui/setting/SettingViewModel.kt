/*
 * Inherits everything from AppViewModel; SettingFragment uses it for auth and analytics logging.
 */
package jp.co.briratia.ninarubaby.ui.setting

import jp.co.briratia.ninarubaby.AppViewModel

class SettingViewModel : AppViewModel()
