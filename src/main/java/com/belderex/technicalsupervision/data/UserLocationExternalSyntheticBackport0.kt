package com.belderex.technicalsupervision.data
