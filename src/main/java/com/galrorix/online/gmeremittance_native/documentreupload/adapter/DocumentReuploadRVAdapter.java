/*
 * Shows each re-upload request as a row with its label and an optional thumbnail, and forwards row
 * taps and sample-text taps to the listener. The list starts empty, and setData swaps in a
 * caller's list only when it is non-empty. updateThumbnail later stores a scaled bitmap in the
 * matching request and refreshes just that row, and onBindViewHolder then draws it. Requests are
 * matched by type, ignoring case.
 */
package com.galrorix.online.gmeremittance_native.documentreupload.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.utils.ImageUtils;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;

import java.io.File;
import java.util.ArrayList;

public class DocumentReuploadRVAdapter extends RecyclerView.Adapter<DocumentReuploadRVAdapter.DocumentReuploadVH> {

    private final OnDocumentClickedListener listener;
    /**
     * Holds the caller's list object itself, so thumbnails set here are also visible through any
     * other reference to that list.
     */
    private ArrayList<UserInfoModelV2.DocumentReUploadRequest> data;

    public DocumentReuploadRVAdapter(OnDocumentClickedListener listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
    }

    @Override
    public DocumentReuploadRVAdapter.DocumentReuploadVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentReuploadRVAdapter.DocumentReuploadVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.document_reupload_item_view,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentReuploadRVAdapter.DocumentReuploadVH vh, int position) {

        vh.txt_id_label.setText(this.data.get(position).getLabel());

        // The handlers read the holder's adapter position at tap time instead of capturing
        // position, so they follow rows that moved after binding.
        vh.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDocumentChangeRequestInitiated(this.data.get(vh.getAdapterPosition()));
            }
        });

        vh.txt_id_sample.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDocumentSampleViewClicked(this.data.get(vh.getAdapterPosition()));
            }
        });

        // When no thumbnail is set, the image view is cleared.
        if (this.data.get(position).getThumbNail() != null) {
            Utility.showImageFromBitmap(vh.iv_doc.getContext(), vh.iv_doc, this.data.get(position).getThumbNail());
        } else {
            vh.iv_doc.setImageDrawable(null);
        }
    }

    public void setData(ArrayList<UserInfoModelV2.DocumentReUploadRequest> data) {
        // A null or empty list is ignored, which leaves the previous rows on screen.
        if (data != null && data.size() > 0) {
            this.data = data;
            this.notifyDataSetChanged();
        }
    }


    public void updateThumbnail(File imageFile, UserInfoModelV2.DocumentReUploadRequest documentReUploadRequest) {

        for (int i = 0; i < data.size(); i++) {
            UserInfoModelV2.DocumentReUploadRequest request = this.data.get(i);

            // Only the first request whose type matches, ignoring case, gets the thumbnail, and
            // getType is called on every item passed over, so item types must be non-null.
            if (request.getType().equalsIgnoreCase(documentReUploadRequest.getType())) {
                // Decoding happens inside the match branch, so nothing is decoded when no request
                // matches; 150 and 150 are passed as the size arguments.
                Bitmap bitmap = ImageUtils.generateThumbnailFromImageFile(imageFile.getAbsolutePath(), 150, 150);
                request.setThumbNail(bitmap);
                // Rebinds only row i, which reloads its image through onBindViewHolder.
                this.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in its constructor.
     */
    public static class DocumentReuploadVH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_id_label)
        TextView txt_id_label;
        @BindView(R.id.txt_id_sample)
        TextView txt_id_sample;
        @BindView(R.id.iv_doc)
        ImageView iv_doc;

        public DocumentReuploadVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDocumentClickedListener {
        void onDocumentChangeRequestInitiated(UserInfoModelV2.DocumentReUploadRequest documentReUploadRequest);

        void onDocumentSampleViewClicked(UserInfoModelV2.DocumentReUploadRequest documentReUploadRequest);
    }

}
