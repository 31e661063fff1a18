/*
 * Callback that sets the given view model's editMode to true when run.
 */
package me.dravomex.profile.edit

class EditButtonEditMode(model: EditProfileViewModel) : () -> Unit {
  private val model: EditProfileViewModel = model

  public override fun invoke(): Unit {
    model.editMode.value = true
  }
}
