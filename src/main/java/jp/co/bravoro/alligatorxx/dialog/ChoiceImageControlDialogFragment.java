/*
 * Lists the strings given in the "menu" argument and, when one is tapped, passes the entry of the
 * "choice" int array at the same position to the parent fragment, if that fragment implements
 * OnChoiceListener.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.co.bravoro.alligatorxx.fragment.OnChoiceListener;

public class ChoiceImageControlDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    String[] menu;
    int[] choice;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Arguments must hold both arrays, with choice at least as long as menu, because onClick
        // indexes choice by the tapped position.
        menu = arguments.getStringArray("menu");
        choice = arguments.getIntArray("choice");
        return new AlertDialog.Builder(getActivity()).setItems(menu,this).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reports to the parent fragment, not the target fragment, so it must be shown from the
        // listener's child fragment manager; if the parent is not a listener, the tap just closes
        // the list.
        if(getParentFragment() instanceof OnChoiceListener){
            ((OnChoiceListener)getParentFragment()).onChoice(choice[which]);
        }
    }
}
