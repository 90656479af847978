// Stand-in for the maker's ESFirebaseAuth User: the signed-in, verified account's Firebase uid and e-mail address.
package jp.co.briratia.es.authentication

class User(val uid: String, val email: String)
