package links

import me.dravomex.profile.trainer.ProfileViewModel

/** The public link of a trainer profile: the app's user page followed by the trainer's id. */
object ProfileShareLinks {
    fun build(viewModel: ProfileViewModel, base: StringBuilder): String =
        base.append(viewModel.optionUserId ?: viewModel.userId).toString()
}
