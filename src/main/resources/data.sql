-- What Hibernate does not generate, and the rows the code reads by fixed id. Safe to run on each start.

-- a country-level place has no province and no town
alter table ref_location_place drop constraint if exists ref_location_place_pkey;
alter table ref_location_place alter column province_id drop not null;
alter table ref_location_place alter column town_id drop not null;

-- read by VocFgabonent through @Formula, so Hibernate does not create it
alter table voc_fgabonent add column if not exists clientcat varchar(200);

insert into voc_msg_state (state_id, name, archive) values
    (1, 'Карман', 0),
    (2, 'Редактирование', 0),
    (3, 'В очереди', 1),
    (4, 'Отправлено', 1),
    (5, 'Доставлено', 1),
    (6, 'Ошибка', 1),
    (9, 'Удалено', 1),
    (10, 'Ожидает оплаты', 0)
on conflict (state_id) do nothing;

insert into voc_msgtype (msgtype_id, name) values
    (1, 'Телеграмма'),
    (2, 'Рекламное сообщение'),
    (3, 'Международная телеграмма'),
    (4, 'Автоматическая копия телеграммы'),
    (5, 'Автоматический запрос уведомления'),
    (10, 'Служебная переписка')
on conflict (msgtype_id) do nothing;

insert into roles (role_id, name) values
    ('00000000-0000-0000-0000-000000000001', 'ADMIN'),
    ('00000000-0000-0000-0000-000000000002', 'OPERATOR')
on conflict (role_id) do nothing;
