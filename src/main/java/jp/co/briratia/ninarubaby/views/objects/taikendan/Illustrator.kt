/*
 * Immutable value pairing an integer id with a name string.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

data class Illustrator(val id: Int, val name: String)
