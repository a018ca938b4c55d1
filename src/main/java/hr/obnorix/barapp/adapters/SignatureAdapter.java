/*
 * Lets the user draw, confirm, clear, add and delete signatures for one list, storing each
 * confirmed drawing as PNG bytes in the prilog field of a ScanListInsetDb record. Each record is
 * one row with a SignatureView canvas and buttons. Confirming encodes the canvas into the record,
 * and clearing sets the bytes back to null. The add button shows only on the last row and is
 * enabled only when every record has bytes. Delete clicks are only passed to the presenter, so the
 * list shrinks only when deleteSignature is called. Every full refresh goes through dataSetChanged
 * so the tracked holders are reset with it.
 */
package hr.obnorix.barapp.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.SignatureAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSignatureAdapterPresenter;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.enums.ScanListInsetType;
import hr.obnorix.barapp.views.SignatureView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignatureAdapter extends RecyclerView.Adapter<SignatureAdapter.SignatureViewHolder> {

    /**
     * The list passed to the constructor is kept and changed in place, so the caller sees the same
     * records grow, shrink and get their bytes.
     */
    private List<ScanListInsetDb> signatures;
    /**
     * Every holder bound since the last dataSetChanged, used by confirmIfOne, removeListeners and
     * the clear-button toggling; a holder is added once even if it is bound again.
     */
    private List<SignatureViewHolder> visibleViewHolders;

    private int listId;
    private IfcSignatureAdapterPresenter presenter;
    /**
     * Add button of the last bound row; enableAddNewSignatureButton updates only this view.
     */
    private View addNewSignatureView;

    /**
     * Constructor for Signature Adapter. If no signatures are passed, one empty signature is added so it can be drawn.
     * @param listId List ID.
     * @param signatures Array of potential signatures received by holding activity.
     */
    public SignatureAdapter(int listId, List<ScanListInsetDb> signatures){
        this.visibleViewHolders = new ArrayList<>();
        this.listId = listId;
        this.signatures = signatures;
        // The presenter must exist before addSignature below, because addSignature sends an event
        // through it.
        this.presenter = new SignatureAdapterPresenter();
        //special case is when there are no possible signatures to show, so we need one signature acceptance (canvas) to be visible.
        if(this.signatures == null){
            this.signatures = new ArrayList<>();
        }
        if(this.signatures.size() == 0){
            addSignature();
        }
    }

    static class SignatureViewHolder extends RecyclerView.ViewHolder {

        SignatureView signatureView;
        MaterialButton confirmSignatureButton;
        MaterialButton clearSignatureButton;
        View addSignatureFab;
        View deleteSignatureButton;

        SignatureViewHolder(View view) {
            super(view);
            addSignatureFab = view.findViewById(R.id.addSignatureFab);
            deleteSignatureButton = view.findViewById(R.id.deleteSignatureViewFab);
            clearSignatureButton = (MaterialButton) view.findViewById(R.id.clearSignature);
            confirmSignatureButton = (MaterialButton) view.findViewById(R.id.confirmSignature);
            signatureView = (SignatureView) view.findViewById(R.id.signatureView);
        }

    }

    @NonNull
    @Override
    public SignatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signature_recycler_view, parent, false);
        return new SignatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignatureViewHolder holder, int position) {
        if(!visibleViewHolders.contains(holder)){
            visibleViewHolders.add(holder);
        }
        // Holders are recycled, so both buttons are re-enabled first; otherwise a row could keep
        // the disabled state of a record bound to it earlier.
        holder.confirmSignatureButton.setEnabled(true);
        holder.clearSignatureButton.setEnabled(true);
        if(signatures.get(position).getPrilog()!=null){
            BitmapFactory.Options myOptions = new BitmapFactory.Options();
            // Decodes the stored PNG into a mutable bitmap before it is put on the canvas.
            myOptions.inMutable = true;
            Bitmap image = BitmapFactory.decodeByteArray(signatures.get(position).getPrilog(), 0, signatures.get(position).getPrilog().length, myOptions);
            holder.signatureView.clear();
            holder.signatureView.setBitmap(image);
            holder.confirmSignatureButton.setEnabled(false);
            holder.signatureView.setSignatureEnabled(false);
            // A saved row can be cleared only while no other record is still unsaved, the same
            // rule the clear and confirm clicks apply to all tracked rows.
            holder.clearSignatureButton.setEnabled(allSignaturesConfirmed());
        }else {
            holder.signatureView.clear();
            holder.signatureView.setSignatureEnabled(true);
        }

        // on last item set 'add new signature' button visible
        if(position != signatures.size() - 1){
            holder.addSignatureFab.setVisibility(View.GONE);
        }else{
            // The last row's add button is remembered so later confirm and clear clicks can enable
            // or dim it.
            addNewSignatureView = holder.addSignatureFab;
            holder.addSignatureFab.setVisibility(View.VISIBLE);
            enableAddNewSignatureButton();
            holder.addSignatureFab.setOnClickListener((v)->{
                addSignature();
            });
        }

        // if signature view is not empty (used the signature view, so we have a potential result to be saved).
        holder.confirmSignatureButton.setOnClickListener((v)->{
            if(saveSignature(holder.signatureView.getSignatureBitmap(), position)){
                holder.signatureView.setSignatureEnabled(false);
                holder.confirmSignatureButton.setEnabled(false);
                enableAddNewSignatureButton();
                // After a successful confirm every tracked row can be cleared again.
                enableAllVisibleClearSignatureButtons(true);
            }
        });

        holder.clearSignatureButton.setOnClickListener((v)->{
            holder.signatureView.clear();
            holder.signatureView.setSignatureEnabled(true);
            holder.confirmSignatureButton.setEnabled(true);
            signatures.get(position).setPrilog(null);
            enableAddNewSignatureButton();
            // Clearing turns off clear on all tracked rows, then line below turns it back on for
            // this row only, so only the row being redrawn can be reset until it is confirmed.
            enableAllVisibleClearSignatureButtons(false);
            holder.clearSignatureButton.setEnabled(true);
        });

        holder.deleteSignatureButton.setOnClickListener(v-> presenter.sendDeleteSignatureEvent(position));
    }

    private void enableAllVisibleClearSignatureButtons(boolean enabled){
        for(SignatureViewHolder holder : visibleViewHolders){
            holder.clearSignatureButton.setEnabled(enabled);
        }
    }

    private void enableAddNewSignatureButton() {
        boolean allSignaturesConfirmed = allSignaturesConfirmed();
        if(addNewSignatureView!=null){
            addNewSignatureView.setEnabled(allSignaturesConfirmed);
            // A disabled add button is dimmed to 0.6 alpha; with all records saved it is fully
            // opaque.
            addNewSignatureView.setAlpha(allSignaturesConfirmed ? 1f : 0.6f);
        }
    }

    /**
     * A record counts as confirmed when its bytes are non-null; an empty list returns true.
     */
    private boolean allSignaturesConfirmed(){
        for(ScanListInsetDb s:signatures){
            if(s.getPrilog()==null){
                return false;
            }
        }
        return true;
    }

    // saving array of bytes (prilog) as PNG. A blank bitmap (fully transparent or fully white) is not saved
    // and leaves the signature unset.
    private boolean saveSignature(Bitmap signatureBitmap, int position) {
        byte[] byteArray = null;
        if(signatureBitmap != null) {

            // Both reference bitmaps share the drawing's width, height and config, so sameAs
            // compares pixel data only. The first is left at its default fill, and the second is
            // filled white.
            Bitmap transparentBitmap = Bitmap.createBitmap(signatureBitmap.getWidth(), signatureBitmap.getHeight(), signatureBitmap.getConfig());
            Bitmap whiteBitmap = Bitmap.createBitmap(signatureBitmap.getWidth(), signatureBitmap.getHeight(), signatureBitmap.getConfig());
            whiteBitmap.eraseColor(Color.WHITE);

            if (!signatureBitmap.sameAs(transparentBitmap) && !signatureBitmap.sameAs(whiteBitmap)) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byteArray = stream.toByteArray();
                Log.d(getClass().getName(), "signature size: " + stream.size() + " B");
            }
        }
        // A blank or null drawing still writes null bytes and a new time into the record and
        // returns false, so the caller leaves the row editable.
        signatures.get(position).setPrilog(byteArray);
        signatures.get(position).setVrijeme(new Date());
        return byteArray != null;
    }

    @Override
    public int getItemCount() {
        return signatures.size();
    }

    /**
     * Later records have their rbr lowered by one before removal. For example, with rbr 1, 2, 3,
     * deleting position 0 leaves records numbered 1 and 2.
     */
    public void deleteSignature(int signaturePosition) {
        for(int i = signaturePosition + 1; i < signatures.size(); i++){
            signatures.get(i).setRbr(signatures.get(i).getRbr() - 1);
        }
        signatures.remove(signaturePosition);
        if(signatures.size() == 0){
            // An emptied list gets one fresh record; addSignature also refreshes the view, so no
            // extra refresh is needed.
            addSignature();
        }else {
            dataSetChanged();
        }

    }

    public void deleteAll() {
        signatures.clear();
        // Leaves exactly one empty record so a canvas is still shown.
        addSignature();
    }

    public List<ScanListInsetDb> getSignatures() {
        // A single record with no bytes means nothing was signed, so the caller gets null;
        // otherwise the live list is returned, unsaved entries included.
        if(signatures.size() == 1 && signatures.get(0).getPrilog()==null){
            // if there is only one signature and nothing is saved in it, there is nothing to return.
            return null;
        }
        return signatures;
    }

    private void addSignature(){
        // The new record's rbr is size + 1, so with two records it gets 3. It starts with no bytes
        // and the current user's username, and it expects AuthManager.getUser() to return a user.
        signatures.add(new ScanListInsetDb(listId, signatures.size() + 1, null, ScanListInsetType.POTPIS.name(), "", AuthManager.getUser().getUsername(), new Date()));
        dataSetChanged();
        // The presenter is told the index of the record just appended.
        presenter.sendSignatureAddedEvent(signatures.size() - 1);
    }

    private void dataSetChanged(){
        // Tracked holders are dropped before the full rebind, and the rebind adds them back.
        visibleViewHolders.clear();
        notifyDataSetChanged();
    }

    // Confirms the signature when there is exactly one signature and one visible view holder.
    public void confirmIfOne() {
        // Runs only when the single record is shown by the single tracked holder, so index 0 is
        // both the record and the row; unlike a confirm click, it leaves the clear buttons
        // unchanged.
        if (signatures.size() == 1 && visibleViewHolders.size()==1) {
            boolean confirmSuccessful = saveSignature(visibleViewHolders.get(0).signatureView.getSignatureBitmap(), 0);
            if(confirmSuccessful){
                visibleViewHolders.get(0).signatureView.setSignatureEnabled(false);
                visibleViewHolders.get(0).confirmSignatureButton.setEnabled(false);
                enableAddNewSignatureButton();
            }
        }
    }

    /**
     * Detaches click listeners only from holders tracked since the last refresh.
     */
    public void removeListeners() {
        for(SignatureViewHolder holder : visibleViewHolders){
            holder.addSignatureFab.setOnClickListener(null);
            holder.confirmSignatureButton.setOnClickListener(null);
            holder.clearSignatureButton.setOnClickListener(null);
            holder.deleteSignatureButton.setOnClickListener(null);
        }
    }
}
