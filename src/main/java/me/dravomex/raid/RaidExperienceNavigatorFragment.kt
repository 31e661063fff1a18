/*
 * Picks which raid room screen to open from the raid experiment and navigates there as soon as the
 * fragment is created. It reads the room id, postCreate and isPrivate from its navigation
 * arguments and passes all three on unchanged.
 */
package me.dravomex.raid

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import experiment.ExperimentManager
import me.dravomex.experiment.ExperimentModule
import me.dravomex.experiment.RaidExperiment
import app.navigation.raid.RaidExperienceNavigatorFragmentArgs as RaidExperienceFragmentArgs
import app.navigation.raid.ToRaidCoordinator as ToRaidCoordinatorDirections
import app.binding.ToBrideNorDirections
import app.ui.common.navigateFragmentSafely

class RaidExperienceNavigatorFragment : Fragment() {
    private val experimentService: ExperimentManager = ExperimentModule.experimentManager
    /**
     * The navArgs delegate reads the arguments on first access, which happens inside onCreate.
     */
    private val navArgs: RaidExperienceFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Coordinator and Dashboard both lead to the coordinator route; every other experiment
        // value falls back to ToBrideNorDirections.
        val directions = if (experimentService.getRaidExperiment() in listOf(
                RaidExperiment.Coordinator,
                RaidExperiment.Dashboard,
            )
        ) {
            // The coordinator route calls the id roomId, so brideNorId is passed under that name.
            ToRaidCoordinatorDirections(
                roomId = navArgs.brideNorId,
                postCreate = navArgs.postCreate,
                isPrivate = navArgs.isPrivate,
            )
        } else {
            ToBrideNorDirections(
                brideNorId = navArgs.brideNorId,
                postCreate = navArgs.postCreate,
                isPrivate = navArgs.isPrivate,
            )
        }

        navigateFragmentSafely(directions = directions)
    }
}
