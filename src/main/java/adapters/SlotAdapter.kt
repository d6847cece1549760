package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrito.casin.R
import model.SlotItem

/** An endless reel: position p shows item p modulo the list size. */
class SlotAdapter(private val context: Context, private val items: ArrayList<SlotItem>) :
    RecyclerView.Adapter<SlotAdapter.ViewHolder>() {

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.slot_item, parent, false) as ImageView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.image.setImageResource(items[position % items.size].image)

    override fun getItemCount() = Int.MAX_VALUE
}
