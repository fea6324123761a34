package com.selterel.hkmq.event

/** An event posted on the app's EventBus; screens that enable the bus receive it in onBusEvent. */
class BusEvent
