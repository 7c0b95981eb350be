package com.elnera.superapp.ui.fragmenthome.inbox.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnera.common.data.Event
import com.elnera.superapp.domain.model.NotificationModel
import com.elnera.superapp.domain.repository.NotificationRepository
import kotlinx.coroutines.launch

class NotificationViewModel(private val repository: NotificationRepository) : ViewModel() {

  private val notifications: MutableLiveData<List<NotificationModel>> = MediatorLiveData()
  private val viewEffect: MutableLiveData<Event<NotificationEffect>> = MediatorLiveData()

  private fun postRestructureEffect(notificationModel: NotificationModel){
    if (notificationModel.taskType == "MAJELIS_RESTRUCTURE") viewEffect.value = Event(NotificationEffect.OpenChangeRequestPage)
  }

  fun getListNotificationData(){
    viewModelScope.launch{
      notifications.value = repository.getNotifications()
    }
  }

  fun getNotifications(): LiveData<List<NotificationModel>> = notifications

  fun onItemClicked(notificationModel: NotificationModel){
    viewModelScope.launch {
      // Unread notifications go through the repository first, then the list is reloaded
      if (notificationModel.isRead == false){
        repository.deleteNotification(notificationModel)
        getListNotificationData()
      }
      postRestructureEffect(notificationModel)
    }
  }

  fun getViewEffect(): LiveData<Event<NotificationEffect>> = viewEffect

  sealed class NotificationEffect{
    object OpenChangeRequestPage : NotificationEffect()
  }
}
