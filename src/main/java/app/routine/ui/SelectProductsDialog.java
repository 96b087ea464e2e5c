/*
 * A bottom sheet that lists the session's shelf products. The routine's current picks, passed in
 * the arguments, start out selected. ShelfProductAdapter keeps its own copy of the picks. The
 * done, cancel and add buttons each get a listener class that is handed this dialog. With no shelf
 * products, the list and cancel are hidden and an empty layout shows instead.
 */
package app.routine.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valdador.bomi.R;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.databinding.ProductSelectBaseBinding;
import app.di.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import com.orhanobut.logger.Logger;

public class SelectProductsDialog extends BottomSheetDialogFragment {

    public ProductSelectBaseBinding binding;
    /**
     * Starts empty, so a missing or wrong-typed argument means nothing is preselected.
     */
    public ArrayList<ShelfProductEntity> selectedProducts = new ArrayList<>();
    public ShelfProductAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Demo_BottomSheetDialog);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        // Inflated with no parent, because setContentView on the dialog gives it one.
        @SuppressLint("InflateParams") View contentView = View.inflate(getContext(), R.layout.view_select_routine_products, null);
        // Binds the view that is already inflated instead of inflating again.
        binding = DataBindingUtil.bind(contentView);
        dialog.setContentView(contentView);

        Bundle args = getArguments();
        if (args != null){
            Serializable serializable = args.getSerializable("selected_products");
            if (serializable instanceof ArrayList){
                // An unchecked cast. Only the ArrayList type is checked, not the type of its
                // elements.
                selectedProducts = (ArrayList)serializable;
                Logger.d(selectedProducts);
            }
        }

        // init list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.productsList.setLayoutManager(layoutManager);
        binding.productsList.setHasFixedSize(true);

        adapter = new ShelfProductAdapter(getActivity(), UserSession.getInstance().shelfProducts);
        // The adapter toggles its own copy, so selectedProducts here stays as it was passed in.
        adapter.selectedProducts = new ArrayList<>(selectedProducts);
        binding.productsList.setAdapter(adapter);

        // Checks the same session list that the adapter shows.
        if (UserSession.getInstance().shelfProducts.isEmpty()) {
            binding.productsList.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            // The done and add buttons stay visible when the shelf is empty.
            binding.cancelText.setVisibility(View.GONE);
        }

        // actions
        binding.doneButton.setOnClickListener(new ConfirmSelectionClick(this));
        binding.cancelText.setOnClickListener(new FragmentCloseClick(this));
        binding.addButton.setOnClickListener(new OpenProductListClick(this));
        return dialog;
    }
}
