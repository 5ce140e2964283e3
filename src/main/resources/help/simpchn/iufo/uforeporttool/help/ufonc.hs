<?xml version="1.0" encoding="UTF-8"?>
<helpset version="2.0">
  <title></title>
  <maps>
    <homeID>top</homeID>
    <mapref location="ufonc.jhm"/>
  </maps>
</helpset>
