/*
 * Answers a pick in the unit spinner by rebuilding the fields that depend on the unit.
 * FieldValidator resets the unit field, then resets both range fields, then sets them up again.
 * Each field is named by its key.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.view.View;
import android.widget.AdapterView;

import jp.co.bravoro.alligatorxx.util.FieldValidator;

/**
 * The unit spinner of RegistrationProfileActivity: keeps the chosen unit and shows the height and
 * weight spinners in it.
 */
class UnitSelectListener implements AdapterView.OnItemSelectedListener {
    private final RegistrationProfileActivity activity;

    UnitSelectListener(RegistrationProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // All resets run before any setup, so height and weight are set up only after the unit
        // field and both range fields have been reset. The position and id of the pick are not
        // read.
        FieldValidator.resetListField(activity, "unit");
        FieldValidator.resetRangeField(activity, "height");
        FieldValidator.resetRangeField(activity, "weight");
        FieldValidator.setupRangeField(activity, "height");
        FieldValidator.setupRangeField(activity, "weight");
    }

    /**
     * Nothing happens when the selection is cleared, so the fields keep their last setup.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
