package jp.co.bravoro.alligatorxx.modules.call.incoming

import kotlinx.coroutines.flow.FlowCollector

/**
 * Any true value plays the ringtone and any false stops it.
 */
internal class RingtoneCollector(private val fragment: IncomingCallFragment) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) fragment.ringtone.play() else fragment.ringtone.stop()
  }
}

/** The older screen's play and stop collectors: this one, fed only its starts or its stops. */
internal typealias PlayIncomingRingtoneCollector = RingtoneCollector
internal typealias StopIncomingRingtoneCollector = RingtoneCollector
