/*
 * Shows the contest help screen, which is only its fixed layout.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment

import androidx.fragment.app.Fragment
import jp.co.bravoro.alligatorxx.R

class EventContestHelpFragment : Fragment(R.layout.event_help_contest) {}
