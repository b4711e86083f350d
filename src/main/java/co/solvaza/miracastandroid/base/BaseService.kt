/*
 * Open service base that extends CommonBaseService without adding members.
 */
package co.solvaza.miracastandroid.base

import co.solvaza.library.views.base.CommonBaseService

open class BaseService: CommonBaseService() {

}
