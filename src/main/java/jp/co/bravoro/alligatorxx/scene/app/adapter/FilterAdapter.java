/*
 * Renders an array of filter settings as rows of six kinds, choosing each row's layout from the
 * concrete Filter subclass and letting the filter bind itself. Three user actions become listener
 * calls: taps on range, select and multi-select rows, check-box toggles in any row whose layout
 * has a check box, and text edits in edit-text rows. Each callback maps its view back to a
 * position through the RecyclerView captured on attachment, then passes the matching Filter along.
 * The adapter must be attached before any event can be reported.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.scene.app.entity.Filter;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.BaseViewHolder> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; each code
     * picks one layout and one holder class.
     */
    public static final int DESCRIPTION = 1;
    public static final int EDIT_TEXT = 2;
    public static final int SWITCH = 3;
    public static final int RANGE = 4;
    public static final int SELECT = 5;
    public static final int MULTI_SELECT = 6;

    Context context;
    LayoutInflater layoutInflater;
    Filter[] filters;
    OnItemClickListener onItemClickListener;
    OnCheckedChangeListener onCheckedChangeListener;
    OnTextChangeListener onTextChangeListener;
    /**
     * Set only in onAttachedToRecyclerView; every callback uses it to turn a view into a position.
     */
    RecyclerView recyclerView;

    public FilterAdapter(Context context, Filter[] filters){
        this.context = context;
        this.filters = filters;
        layoutInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater(){
        return layoutInflater;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept because the click, check and text callbacks only receive a view and must ask this
        // list for that view's adapter position.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        // This adapter registers itself only on range, select and multi-select row roots, so the
        // view here is a row root and maps directly to a position.
        int position = recyclerView.getChildAdapterPosition(view);
        if(onItemClickListener!=null && position!=RecyclerView.NO_POSITION){
            onItemClickListener.onItemClick(recyclerView, view, position, get(position));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The check box's tag holds its row root, set in onCreateViewHolder, because the check box
        // is not a direct child of the RecyclerView and would not map to a position itself.
        View view = (View)compoundButton.getTag();
        // Any setChecked call on the box, including one a filter makes while binding, also arrives
        // here whenever the row resolves to a position.
        int position = recyclerView.getChildAdapterPosition(view);
        if(onCheckedChangeListener!=null && position!=RecyclerView.NO_POSITION){
            onCheckedChangeListener.onCheckedChange(recyclerView, compoundButton, position, get(position), isChecked);
        }
    }

    /**
     * チェックボックスをもつitemが選択状態に変化したときのリスナーを定義する。
     * @param onCheckedChangeListener
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener){
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * itemがクリックされたときのリスナーを定義する。
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * edit textに文字が入力されたときのリスナーを定義する。
     * @param onTextChangeListener
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener){
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
        // itemView stays null only for a view type outside the switch, which also skips the
        // check-box wiring below and returns a null holder.
        View itemView = null;

        BaseViewHolder viewHolder = null;
        switch(viewType){
            case DESCRIPTION:
                itemView = getLayoutInflater().inflate(R.layout.filter_description, viewGroup, false);
                viewHolder = new DescriptionViewHolder(itemView);
                break;
            case EDIT_TEXT:
                // editTextRow keeps the row root as a final reference for the watcher, because the row
                // root, not the inner edit text, is what maps to a position.
                final View editTextRow = itemView = getLayoutInflater().inflate(R.layout.filter_edit_text, viewGroup, false);
                // Cast to TextView because only a text watcher is attached here; the holder looks
                // the same view up again as an EditText.
                TextView editText = (TextView)itemView.findViewById(R.id.edit_text);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // afterTextChanged fires for typing and for text set from code alike, so
                        // text applied while binding reaches the listener too whenever the row
                        // resolves to a position.
                        int position = recyclerView.getChildAdapterPosition(editTextRow);
                        if(onTextChangeListener!=null && position!=RecyclerView.NO_POSITION){
                            onTextChangeListener.onTextChange(recyclerView, editTextRow, position, get(position), editable.toString());
                        }
                    }
                });
                viewHolder = new EditTextViewHolder(itemView);
                break;
            case SWITCH:
                itemView = getLayoutInflater().inflate(R.layout.filter_switch, viewGroup, false);
                viewHolder = new SwitchViewHolder(itemView);
                break;
            case RANGE:
                itemView = getLayoutInflater().inflate(R.layout.filter_range, viewGroup, false);
                // Only range, select and multi-select rows are tappable as a whole; description,
                // edit-text and switch rows get no row click listener.
                itemView.setOnClickListener(this);
                viewHolder = new RangeViewHolder(itemView);
                break;
            case SELECT:
                itemView = getLayoutInflater().inflate(R.layout.filter_select, viewGroup, false);
                itemView.setOnClickListener(this);
                viewHolder = new SelectViewHolder(itemView);
                break;
            case MULTI_SELECT:
                itemView = getLayoutInflater().inflate(R.layout.filter_multi_select, viewGroup, false);
                itemView.setOnClickListener(this);
                viewHolder = new MultiSelectViewHolder(itemView);
                break;
        }

        // Shared wiring for every layout that contains a view with id checkbox, whatever its type.
        // Layouts without one return null from findViewById and are skipped.
        if(itemView!=null){
            CheckBox checkBox = (CheckBox)itemView.findViewById(R.id.checkbox);
            if(checkBox!=null){
                checkBox.setOnCheckedChangeListener(this);
                // The row root stored as the tag is what onCheckedChanged reads to resolve the
                // position.
                checkBox.setTag(itemView);
            }
        }

        return viewHolder;
    }

    public int getItemViewType(int position){
        Filter filter = get(position);
        // Starts at 1, which equals DESCRIPTION, so a filter that matches none of the checks below
        // is laid out as a description row.
        int type = 1;
        // The first matching check wins. Example: a Filter.Range yields 4, which
        // onCreateViewHolder maps to filter_range and a RangeViewHolder.
        if(filter instanceof Filter.Description){
            type = DESCRIPTION;
        }else if(filter instanceof Filter.EditText){
            type =  EDIT_TEXT;
        }else if(filter instanceof Filter.Toggle){
            type =  SWITCH;
        }else if(filter instanceof Filter.Range){
            type =  RANGE;
        }else if(filter instanceof  Filter.Select){
            type =  SELECT;
        }else if(filter instanceof Filter.MultiSelect){
            type = MULTI_SELECT;
        }
        return type;
    }

    public Filter get(int position){
        // No bounds check is made; positions come from RecyclerView and stay below filters.length.
        return filters[position];
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position){
        final Filter filter = get(position);
        // Binding is delegated to the filter, which receives the holder built for its own view
        // type and fills the fields that type exposes.
        filter.display(context, viewHolder);
    }

    @Override
    public int getItemCount(){
        // Counts the array given to the constructor; an empty array shows no rows.
        return filters.length;
    }

    /**
     * Common holder type, so onCreateViewHolder can return one type for all six layouts; it adds
     * no fields.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder{
        public BaseViewHolder(View view){
            super(view);
        }
    }

    public static class DescriptionViewHolder extends BaseViewHolder {
        public TextView descriptionTextView;
        public DescriptionViewHolder(View view) {
            super(view);
            descriptionTextView = (TextView)view.findViewById(R.id.description);
        }
    }

    /**
     * Holder for SWITCH rows. The toggle is a CheckBox with id checkbox, so it also gets the
     * shared check-change wiring.
     */
    public static class SwitchViewHolder extends BaseViewHolder {
        public CheckBox checkBox;
        public SwitchViewHolder(View view){
            super(view);
            checkBox = (CheckBox)view.findViewById(R.id.checkbox);
        }
    }

    public static class EditTextViewHolder extends BaseViewHolder {
        public CheckBox checkBox;
        public EditText editText;

        public EditTextViewHolder(View view){
            super(view);
            checkBox = (CheckBox)view.findViewById(R.id.checkbox);
            editText = (EditText)view.findViewById(R.id.edit_text);
        }
    }

    /**
     * Holder for RANGE rows, with separate views for the lower and upper bound.
     */
    public static class RangeViewHolder extends BaseViewHolder {
        public CheckBox checkBox;
        public TextView lowTextView;
        public TextView highTextView;
        public RangeViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            lowTextView = (TextView)view.findViewById(R.id.min);
            highTextView = (TextView)view.findViewById(R.id.max);
        }
    }

    public static class SelectViewHolder extends BaseViewHolder {
        public CheckBox checkBox;
        public TextView valueTextView;
        public SelectViewHolder(View view){
            super(view);
            checkBox = (CheckBox)view.findViewById(R.id.checkbox);
            valueTextView = (TextView)view.findViewById(R.id.value);
        }
    }

    public static class MultiSelectViewHolder extends BaseViewHolder {
        public CheckBox checkBox;
        public TextView valueTextView;
        public MultiSelectViewHolder(View view){
            super(view);
            checkBox = (CheckBox)view.findViewById(R.id.checkbox);
            valueTextView = (TextView)view.findViewById(R.id.value);
        }
    }

    /**
     * Receives the tapped row's Filter along with its position, so handlers need not index the
     * array themselves.
     */
    public interface OnItemClickListener{
        void onItemClick(RecyclerView recyclerView, View view, int position, Filter filter);
    }

    public interface OnCheckedChangeListener{
        /**
         * The view passed here is the CompoundButton that changed, not the row root.
         */
        void onCheckedChange(RecyclerView recyclerView, View view, int position, Filter filter, boolean isChecked);
    }

    public interface OnTextChangeListener{
        /**
         * The view is the row root, not the edit text, and text is the full current content rather
         * than the change.
         */
        void onTextChange(RecyclerView recyclerView, View view, int position, Filter filter, String text);
    }

}
