package hr.obnorix.barapp.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.databinding.ImageRecyclerViewBinding;

import java.util.List;

/**
 * Shows one image row per bitmap, for example the pages of a document preview.
 */
public class ImageViewAdapter extends RecyclerView.Adapter<ImageViewAdapter.ImageViewHolder> {

    private final List<Bitmap> mBitmaps;

    public ImageViewAdapter(List<Bitmap> bitmaps) {
        this.mBitmaps = bitmaps;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageRecyclerViewBinding binding;

        ImageViewHolder(ImageRecyclerViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(ImageRecyclerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.binding.imageRecyclerViewImage.setImageBitmap(mBitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return mBitmaps.size();
    }
}
