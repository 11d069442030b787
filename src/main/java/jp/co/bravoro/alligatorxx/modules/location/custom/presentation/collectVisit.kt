/*
 * Suspends while collecting visit, letting VisitCollector navigate for each location.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

suspend fun collectVisit(model: CustomLocationViewModel, fragment: CustomLocationFragment)
{
    model.visit.collect(VisitCollector(fragment))
}
